/*
 * Starts MainActivity under Robolectric with a fresh BackendServer. setUp and tearDown reset the
 * static values the screen reads (BASE_URL, AdConfig.OPEN_AD, Config.INSERT_TIME,
 * Constant.hasRed), because they outlive a test. start keeps the ActivityController so a test can
 * walk the lifecycle and read fields by reflection. waitFor mixes real sleeps with main-looper
 * runs so network replies can land. idle advances simulated time, which fires timers posted on the
 * looper.
 */
package com.pritania.core.main;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.advertisement.config.AdConfig;
import com.lanrotro.cache.active.SpActive;
import com.lanrotro.cache.score.SpScore;
import com.pritania.R;
import com.pritania.activity.RankingActivity;
import com.pritania.backend.BackendServer;
import com.pritania.cache.guide.SpGuide;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.token.SpToken;
import com.pritania.cache.user.SpUser;
import com.pritania.cache.user.UserInfoEntity;
import com.pritania.config.Config;
import com.pritania.config.Constant;
import com.pritania.event.EventBusHelper;
import com.pritania.event.GetActiveEvent;
import com.pritania.event.GuideEvent;
import com.pritania.event.LoginStatusEvent;
import com.pritania.fragment.FreeFragment;
import com.pritania.http.HttpConfig;
import com.pritania.plugs.login.LoginPlatform;
import com.pritania.util.DeviceUtils;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Jobs 2-8: the main screen as the app opens it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the instance is built, before setUp changes it, so tearDown can restore it.
     */
    private final String baseUrl = HttpConfig.BASE_URL;
    private BackendServer backend;
    private ActivityController<MainActivity> controller;
    /**
     * Counts LoginStatusEvents, but only while a test has registered the instance on
     * EventBusHelper.
     */
    private int logins;

    @Before
    public void setUp() {
        backend = BackendServer.start();
        HttpConfig.BASE_URL = backend.baseUrl();
        AdConfig.OPEN_AD = true;
        Config.INSERT_TIME = 0;
        Constant.hasRed = false;
    }

    @After
    public void tearDown() throws Exception {
        // mAppTimer is read by reflection and cancelled so its java.util.Timer thread does not run
        // on after a test that never destroyed the screen.
        if (controller != null && field(controller.get(), "mAppTimer") != null) {
            ((Timer) field(controller.get(), "mAppTimer")).cancel();   // tests end without destroying it
        }
        backend.stop();
        HttpConfig.BASE_URL = baseUrl;
        AdConfig.OPEN_AD = true;
        Config.INSERT_TIME = 0;
        Constant.hasRed = false;
        Constant.SHOW_LOCATION_PERMISSION_NEED_AD_TIMES = 3;
    }

    @Subscribe
    public void onLogin(LoginStatusEvent event) {
        logins++;
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static void idle(int seconds) {
        // idleFor runs the tasks due within the given simulated time, so idle(0) runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static Fragment popUp(MainActivity a) {
        // Returns the tower pop-up fragment added under this tag, or null when it is not showing.
        return a.getSupportFragmentManager().findFragmentByTag("warn_ranking_strong");
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Same bounded poll as the other tests: at most 150 rounds of a 20 ms real sleep plus a
        // main-looper run, then an assertion.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Registers user w1 directly on the backend over HTTP, bypassing the app. It then writes that
     * user and token into the app caches, so the next start finds a logged-in Tourist-platform
     * user.
     */
    private BackendServer.User logIn() throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "app/appLogin")
                .post(RequestBody.create("{\"wxId\":\"w1\"}", MediaType.get("application/json"))).build()).execute().close();
        BackendServer.User u = backend.userByWxId("w1");
        SpUser.saveUserInfo(new UserInfoEntity(u.uid, u.regTime, u.name, "", "", LoginPlatform.Tourist));
        SpToken.saveToken(u.token);
        return u;
    }

    private void grantLocation() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
    }

    private static String labels(TabLayout tabs) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Joins the tabs' custom-view texts with spaces, so both the order and the count can
            // be compared as one string.
            s.append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_text)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    private static int icon(TabLayout tabs, int i) {
        ImageView iv = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_image);
        // Returns the resource the tab icon's background came from, which distinguishes checked
        // and unchecked icons.
        return shadowOf(iv.getBackground()).getCreatedFromResId();
    }

    @Test
    public void job2Tabs() {
        grantLocation();
        MainActivity a = start();
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // With ads on there are four tabs and the first is selected at start.
        assertEquals("福利 活跃度 活动 我的", labels(tabs));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("f1") instanceof FreeFragment);
        assertEquals(R.mipmap.icon_pic_checked, icon(tabs, 0));
        tabs.getTabAt(2).select();
        assertEquals(R.mipmap.icon_luck_draw_checked, icon(tabs, 2));
        assertEquals(R.mipmap.icon_pic, icon(tabs, 0));
        // A GetActiveEvent switches to the second tab, and both the pager and the icons follow.
        EventBusHelper.post(new GetActiveEvent());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(1, ((ViewPager2) a.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(R.mipmap.icon_welfare_checked, icon(tabs, 1));
        assertEquals(R.mipmap.icon_luck_draw, icon(tabs, 2));

        // Destroyed before the restart with OPEN_AD false, which drops one tab and leaves three
        // labels.
        controller.destroy();
        AdConfig.OPEN_AD = false;
        tabs = start().findViewById(R.id.tab_layout);
        assertEquals("福利 活动 我的", labels(tabs));
        assertEquals(R.mipmap.icon_pic_checked, icon(tabs, 0));
    }

    @Test
    public void job3StartUp() throws Exception {
        grantLocation();
        backend.towerCount = 1;
        backend.newUserIntegral = 120;
        EventBusHelper.register(this);
        start();
        // No token is stored yet, so start-up logs in as a tourist whose wxId is the device id;
        // the resulting event raises logins to 1.
        waitFor(() -> logins == 1);
        EventBusHelper.unregister(this);
        assertEquals(backend.userByWxId(DeviceUtils.getDeviceId(app)).uid, SpUser.getUserInfo().getUid());
        assertEquals(120, SpScore.getScore(), 0);
        controller.destroy();
        Thread.sleep(300);   // the re-login its token-less red-point request causes
        idle(0);

        // The second start runs with a logged-in user whose balances were changed on the backend;
        // the screen must load 500 and 30 and set the red-point flag.
        BackendServer.User u = logIn();
        u.integral = 500;
        u.activity = 30;
        TabLayout tabs = start().findViewById(R.id.tab_layout);
        waitFor(() -> SpScore.getScore() == 500 && SpActive.getActive() == 30 && Constant.hasRed);
        tabs.getTabAt(3).select();
        // While Constant.hasRed is set, the fourth tab uses the red-dot icon variants: checked
        // when selected, plain otherwise.
        assertEquals(R.mipmap.icon_mine_checked_red, icon(tabs, 3));
        tabs.getTabAt(0).select();
        assertEquals(R.mipmap.icon_mine_red, icon(tabs, 3));
    }

    @Test
    public void job4LocationPrompt() {
        // No location permission is granted here, so the prompt dialog appears at start.
        start();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(SpPermission.isShowOriginLocationPermission());
        controller.destroy();

        // A restart right after asking shows no prompt. After 48 simulated hours the prompt
        // returns, and confirming it opens the app's settings page instead of asking again.
        start();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.destroy();
        ShadowSystemClock.advanceBy(Duration.ofHours(48));
        start();
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent i = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:com.pritania", i.getDataString());
    }

    @Test
    public void job5TowerPopUp() throws Exception {
        grantLocation();
        SpGuide.setGuide(true);
        BackendServer.User u = logIn();
        backend.towerPop = new BackendServer.TowerPop("7", "70", "耳机", "", 5);
        MainActivity a = start();
        waitFor(() -> popUp(a) != null);
        // Start-up also records a sign-in for today on the backend.
        assertTrue(u.signDays.contains(LocalDate.now().toString()));
        assertEquals("耳机", ((TextView) popUp(a).getView().findViewById(R.id.tv_name)).getText().toString());
        TextView exit = popUp(a).getView().findViewById(R.id.tv_exit);
        StringBuilder texts = new StringBuilder(exit.getText());
        // The exit label counts down once per simulated second starting at 3S, then changes to the
        // close text.
        for (int i = 0; i < 3; i++) {
            idle(1);
            texts.append(' ').append(exit.getText());
        }
        assertEquals("3S 2S 1S 关闭", texts.toString());
        exit.performClick();
        // After closing, no pop-up appears at 299 simulated seconds; one more second brings it
        // back.
        idle(299);
        assertNull(popUp(a));
        idle(1);
        waitFor(() -> popUp(a) != null);
        popUp(a).getView().findViewById(R.id.tv_confirm).performClick();
        // Confirming opens RankingActivity with the pop-up's pid "70" as an extra.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("70", i.getStringExtra("pid"));
    }

    private int towerPops() {
        // Counts the hasTowerPop requests the backend has recorded, working on a copied snapshot
        // of its call list.
        return Collections.frequency(List.copyOf(backend.calls), "user_exchange/hasTowerPop");
    }

    /** An error starts the timer too; it waits while RankingActivity covers the main screen, and ends with it. */
    @Test
    public void job5TimerAfterErrorAndBehindRanking() throws Exception {
        grantLocation();
        SpGuide.setGuide(true);
        logIn();
        backend.towerPop = new BackendServer.TowerPop("7", "70", "耳机", "", 5);
        // The "down/" prefix sends the first hasTowerPop to another path, which covers the error
        // case; the backend records it as "down/user_exchange/hasTowerPop".
        HttpConfig.BASE_URL = backend.baseUrl() + "down/";
        MainActivity a = start();
        waitFor(() -> backend.calls.contains("down/user_exchange/hasTowerPop"));
        HttpConfig.BASE_URL = backend.baseUrl();
        // Each poll advances 300 simulated seconds so the timer started by the error fires against
        // the restored base URL.
        waitFor(() -> {
            idle(300);
            return popUp(a) != null;
        });
        popUp(a).getView().findViewById(R.id.tv_confirm).performClick();
        // Stopping the screen after the confirm stands in for RankingActivity covering it. During
        // the 300 s that pass, no new request may arrive, so the count stays 1.
        controller.pause().stop();
        idle(300);
        Thread.sleep(200);
        idle(0);
        assertEquals(1, towerPops());
        // Back in front, the wait starts over: no pop-up at 299 s, and one after the next second.
        controller.restart().resume();
        idle(299);
        assertNull(popUp(a));
        waitFor(() -> {
            idle(1);
            return popUp(a) != null;
        });
        assertTrue(((DialogFragment) popUp(a)).getDialog().isShowing());
        popUp(a).getView().findViewById(R.id.tv_exit).performClick();
        // After destroy, 300 more seconds must add no request, so the count stays at the 2 already
        // made.
        controller.pause().stop().destroy();
        idle(300);
        Thread.sleep(200);
        idle(0);
        assertEquals(2, towerPops());
    }

    private void click(MainActivity a, int id) {
        // Waits one simulated second before each tap so pending transitions between guide steps
        // can finish.
        idle(1);
        a.findViewById(id).performClick();
    }

    private static boolean shown(MainActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void job6Guides() throws Exception {
        grantLocation();
        logIn();
        backend.exchangeList.add(Map.of("id", "7", "name", "耳机"));
        backend.biddingList.add(Map.of("id", "8", "name", "手表"));
        MainActivity a = start();
        // The GuideEvent's value 300 appears as the current price in the third step.
        EventBusHelper.post(new GuideEvent(300));
        assertTrue(shown(a, R.id.cl_guide) && shown(a, R.id.cl_guide1) && !shown(a, R.id.cl_guide0));
        assertEquals("300", ((TextView) a.findViewById(R.id.tv_current_price3)).getText().toString());
        int[] steps = {R.id.cl_guide1, R.id.cl_guide2, R.id.cl_guide3, R.id.cl_guide4};
        // Clicking each step must hide it and show the next; clicking the fourth saves
        // SpGuide.isGuide and hides the overlay.
        for (int i = 1; i < steps.length; i++) {
            click(a, steps[i - 1]);
            assertTrue(shown(a, steps[i]) && !shown(a, steps[i - 1]));
        }
        click(a, R.id.cl_guide4);
        assertTrue(SpGuide.isGuide() && !shown(a, R.id.cl_guide));

        // Pause and resume bring up the next guide. It moves to tab 3, then leads through the
        // exchange and bidding record guides, and each one sets its own SpGuide flag.
        controller.pause().resume();
        waitFor(() -> shown(a, R.id.cl_guide_my));
        click(a, R.id.cl_guide_my);
        assertTrue(shown(a, R.id.cl_guide_exchange_record) && !shown(a, R.id.cl_guide_my));
        assertEquals(3, ((TabLayout) a.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        click(a, R.id.cl_guide_exchange_record);
        assertTrue(SpGuide.isGuideExchange() && !shown(a, R.id.cl_guide_exchange_record));
        waitFor(() -> shown(a, R.id.cl_guide_bidding_my));
        click(a, R.id.cl_guide_bidding_my);
        click(a, R.id.cl_guide_exchange_bidding_record);
        assertTrue(SpGuide.isGuideExchangeBidding() && !shown(a, R.id.cl_guide_exchange_bidding_record));
    }

    /**
     * Reads a declared MainActivity field by reflection; used for mAppTimer and isInsertVisible.
     */
    private static Object field(MainActivity a, String name) throws Exception {
        java.lang.reflect.Field f = MainActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(a);
    }

    private boolean insertShown() {
        try {
            return (boolean) field(controller.get(), "isInsertVisible");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void job7Interstitial() throws Exception {
        grantLocation();
        logIn();
        // A small INSERT_TIME makes the interstitial show soon after start.
        Config.INSERT_TIME = 2;
        start();
        waitFor(this::insertShown);
        Thread.sleep(2500);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());   // no other asked while one shows
        // Pausing hides the interstitial, and 2.5 s of real time while paused must not bring it
        // back.
        controller.pause();
        Thread.sleep(100);
        idle(1);
        assertFalse(insertShown());
        Thread.sleep(2500);
        idle(0);
        assertFalse(insertShown());   // seconds not visible don't count
        controller.resume();
        waitFor(this::insertShown);
        // After destroy, scheduling on mAppTimer must throw IllegalStateException, as a cancelled
        // Timer does.
        controller.pause().stop().destroy();
        Timer timer = (Timer) field(controller.get(), "mAppTimer");
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));   // cancelled with the screen
    }

    @Test
    public void job8Back() {
        grantLocation();
        MainActivity a = start();
        RankingActivity r = Robolectric.buildActivity(RankingActivity.class).setup().get();
        // With ads on, back asks for confirmation first. Confirming finishes the main screen and
        // the RankingActivity opened above.
        a.onBackPressed();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(a.isFinishing());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(a.isFinishing() && r.isFinishing());
        controller.destroy();

        // With ads off, back finishes the screen at once, with no dialog.
        AdConfig.OPEN_AD = false;
        a = start();
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
