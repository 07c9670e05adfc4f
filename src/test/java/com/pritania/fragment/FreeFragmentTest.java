/*
 * Tests the activity-ball tab that MainActivity hosts as fragment "f1": earning, catching and
 * refreshing balls, the cost tiers of the two exchanges, and the screens opened when nobody is
 * logged in. startMain builds MainActivity, waits until the tourist login has or has not stored a
 * token, switches to page 1 and keeps the fragment's root view for lookups. Balances live both on
 * the backend user and in SpScore and SpActive, so balances sets both. Dialog checks read the
 * latest AlertDialog's message, then press its positive button.
 */
package com.pritania.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.lanrotro.advertisement.config.AdConfig;
import com.lanrotro.cache.active.SpActive;
import com.lanrotro.cache.score.SpScore;
import com.lanrotro.utils.SPUtils;
import com.pritania.R;
import com.pritania.activity.ActiveStrategyActivity;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.MiaoshaActivity;
import com.pritania.backend.BackendServer;
import com.pritania.cache.token.SpToken;
import com.pritania.common.BallManager;
import com.pritania.config.Config;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.main.MainActivity;
import com.pritania.entity.CommonConfigBean;
import com.pritania.event.BallStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.http.HttpConfig;
import com.pritania.util.ConfigStyleHelper;
import com.pritania.util.StringUtil;
import com.pritania.widget.MyMarqueeView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FreeFragmentTest {
    private BackendServer backend;
    private MainActivity activity;
    private View root;

    /**
     * The original static values are captured when the instance is built, so tearDown can restore
     * them after setUp and the tests change them.
     */
    private final boolean openAd = AdConfig.OPEN_AD;
    private final int insertTime = Config.INSERT_TIME;

    @Before
    public void setUp() {
        backend = BackendServer.start();
        HttpConfig.BASE_URL = backend.baseUrl();
        AdConfig.OPEN_AD = true;
        Config.INSERT_TIME = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
        AdConfig.OPEN_AD = openAd;
        Config.INSERT_TIME = insertTime;
    }

    /** Starts MainActivity, lets its tourist login run (or fail) and selects the 活跃度 tab. */
    private void startMain(boolean login) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // When a login is expected, the wait ends once a token is stored. Otherwise it ends as
        // soon as the token is empty, which may already be true.
        waitFor(() -> SpToken.getToken().isEmpty() != login);
        activity.switchPage(1);
        idle(0);
        root = activity.getSupportFragmentManager().findFragmentByTag("f1").getView();
    }

    private BackendServer.User user() {
        return backend.user(SpToken.getToken());
    }

    private void click(int id) {
        // A full simulated second before each tap lets earlier delayed posts finish; the idle(0)
        // afterwards runs what the tap queued.
        idle(1000);
        root.findViewById(id).performClick();
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void waitFor(BooleanSupplier cond) {
        // Each round sleeps 20 ms of real time and advances 20 ms of simulated time, so a network
        // reply has about 3 s to arrive before the assertion fails.
        for (int i = 0; i < 150 && !cond.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so waitFor can be called from lambdas and helpers without a
                // throws clause.
                throw new RuntimeException(e);
            }
            idle(20);
        }
        assertTrue(cond.getAsBoolean());
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View view(int id) {
        return root.findViewById(id);
    }

    private void assertOpened(Class<?> cls) {
        assertEquals(cls.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the positive button of the showing dialog after checking its message. */
    private static void confirm(String message) {
        assertEquals(message, message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @Test
    public void ballsEarnCatchRefreshSignAndShare() {
        backend.newUserIntegral = 5000;
        backend.newUserActivity = 20;
        startMain(true);
        assertEquals("5000", text(R.id.tv_score));
        assertEquals("20", text(R.id.tv_active));
        assertEquals(14, ((MyMarqueeView) view(R.id.marqueeView)).getChildCount());

        // a reward video readies ball 3; catching it flies the ball off, then adds 3 on the backend
        click(R.id.ll_watch_video3);
        // As this test uses them, ball status 0 means not started, 1 ready to catch and 2 caught.
        assertEquals(1, BallManager.getInstance().getBallStatus(3));
        assertEquals(View.VISIBLE, view(R.id.iv_get_active_3).getVisibility());
        click(R.id.ll_watch_video3);
        waitFor(() -> text(R.id.tv_active).equals("23"));
        assertEquals(23, user().activity);
        assertEquals(2, BallManager.getInstance().getBallStatus(3));
        assertEquals(View.GONE, view(R.id.ll_watch_video3).getVisibility());

        // Refreshing resets ball 3 to 0 and shows its button again.
        click(R.id.ll_refresh_ball);
        assertEquals(0, BallManager.getInstance().getBallStatus(3));
        assertEquals(View.VISIBLE, view(R.id.ll_watch_video3).getVisibility());

        // The first tap asks for the sign-in to be done, and confirming it makes ball 6 ready. The
        // second tap collects it: 23 + 3 = 26.
        click(R.id.ll_sign_in);
        confirm("完成签到才可领取");
        waitFor(() -> BallManager.getInstance().getBallStatus(6) == 1);
        assertEquals(View.VISIBLE, view(R.id.iv_get_active_6).getVisibility());
        click(R.id.ll_sign_in);
        waitFor(() -> text(R.id.tv_active).equals("26"));
        assertEquals(View.GONE, view(R.id.ll_sign_in).getVisibility());

        click(R.id.ll_share);
        confirm("完成一次分享才可领取");
        waitFor(() -> BallManager.getInstance().getBallStatus(7) == 1);
        // Sharing adds between 1 and 20 coins to the 5000, and the shown score goes through
        // StringUtil.getNoZeroScoreStr.
        assertTrue(user().integral > 5000 && user().integral <= 5020);
        assertEquals(StringUtil.getNoZeroScoreStr(user().integral), text(R.id.tv_score));

        // the tasks are daily: a new day brings the collected sign-in ball back
        SPUtils.put("BALL_DAY", "2000-01-01");
        // With BALL_DAY set to a past date, this event makes the fragment treat today as a new day
        // and reset ball 6 to 0.
        EventBusHelper.post(new BallStatusEvent());
        idle(0);
        assertEquals(View.VISIBLE, view(R.id.ll_sign_in).getVisibility());
        assertEquals(0, BallManager.getInstance().getBallStatus(6));
    }

    /** Sets both balances on the backend and in the app's caches. */
    private void balances(double score, int active) {
        user().integral = score;
        user().activity = active;
        SpScore.saveScore(score);
        SpActive.saveActive(active);
    }

    @Test
    public void exchangesPickTheirCostFromTheBalanceTiers() {
        startMain(true);
        // activity -> 1000 coins: the cost rises with the coins held; one short of it is refused
        Object[][] toCoins = {{6999.0, 9, 10}, {7000.0, 14, 15}, {8500.0, 29, 30}, {9500.0, 49, 50}};
        // Each row is coins held, activity held (one below the cost) and the cost expected in the
        // refusal. For example, 7000 coins require 15 activity, so 14 is refused, while 6999 coins
        // require only 10.
        for (Object[] t : toCoins) {
            balances((Double) t[0], (Integer) t[1]);
            click(R.id.tv_active_exchange_score);
            confirm("活跃度达到" + t[2] + "后才可兑换成金币");
        }
        // coins -> 10 activity: the cost rises with the activity held
        Object[][] toActive = {{999.0, 69, 1000}, {1499.0, 70, 1500}, {1999.0, 120, 2000}, {2499.0, 170, 2500},
                {2999.0, 220, 3000}};
        // Each row is coins held (one below the cost), activity held and the expected coin cost.
        // For example, 70 activity requires 1500 coins, so 1499 is refused.
        for (Object[] t : toActive) {
            balances((Double) t[0], (Integer) t[1]);
            click(R.id.tv_score_exchange_active);
            confirm("金币达到" + t[2] + "后才可兑换成活跃");
        }

        // At 8000 coins the cost is 15 activity, leaving 20 - 15 = 5 activity and 8000 + 1000 =
        // 9000 coins.
        balances(8000, 20);
        click(R.id.tv_active_exchange_score);
        confirm("确定使用15活跃度兑换1000金币吗");
        waitFor(() -> text(R.id.tv_score).equals("9000"));
        assertEquals(9000, user().integral, 0);
        assertEquals(5, user().activity);
        assertEquals("5", text(R.id.tv_active));
        assertEquals("恭喜获得1000金币", message());

        // At 5 activity the cost is 1000 coins, giving 9000 - 1000 = 8000 coins and 5 + 10 = 15
        // activity.
        click(R.id.tv_score_exchange_active);
        confirm("确定使用1000金币兑换10活跃吗");
        waitFor(() -> text(R.id.tv_active).equals("15"));
        assertEquals(15, user().activity);
        assertEquals(8000, user().integral, 0);
        assertEquals("8000", text(R.id.tv_score));
        assertEquals("恭喜获得10活跃度", message());
    }

    @Test
    public void loginGateAndHiddenBalls() {
        // ads off: only the vertical style hosts the tab; the backend is down, so no user logs in
        AdConfig.OPEN_AD = false;
        // Gson's lenient parsing accepts the unquoted key and the single quotes.
        ConfigStyleHelper.saveCommonConfig(new Gson().fromJson("{style:'vertical'}", CommonConfigBean.class));
        Application app = RuntimeEnvironment.getApplication();
        // Sets the CHANNEL manifest metadata on the shadow package info before the screen starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "vivo");
        // With the server stopped the tourist login fails, so startMain(false) waits for an empty
        // token.
        backend.stop();
        startMain(false);
        for (int id : new int[]{R.id.ll_watch_video1, R.id.ll_watch_video2, R.id.ll_watch_video3, R.id.ll_watch_video4,
                R.id.ll_watch_video5, R.id.iv_get_active_1, R.id.iv_get_active_2, R.id.iv_get_active_3,
                R.id.iv_get_active_4, R.id.iv_get_active_5, R.id.ll_share}) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
        // The refresh button is INVISIBLE rather than GONE, so it still takes up its space.
        assertEquals(View.INVISIBLE, view(R.id.ll_refresh_ball).getVisibility());

        // With no user, tapping sign-in opens LoginActivity instead of a dialog.
        click(R.id.ll_sign_in);
        assertOpened(LoginActivity.class);
        ((MyMarqueeView) view(R.id.marqueeView)).getCurrentView().performClick();
        assertOpened(ExchangeDetailActivity.class);
        click(R.id.tv_get_strategy);
        assertOpened(ActiveStrategyActivity.class);
        click(R.id.iv_free_go_choujiang);
        assertOpened(MiaoshaActivity.class);
    }
}
