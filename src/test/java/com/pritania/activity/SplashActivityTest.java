/*
 * Drives SplashActivity under Robolectric against a local BackendServer and checks the static
 * config and caches that launch leaves behind. setUp points HttpConfig.BASE_URL at a fresh server,
 * so every request the splash makes goes there. tearDown stops the server and sets
 * AdConfig.OPEN_AD back to true, because one test switches it off. The shared step is launch: it
 * builds the screen, accepts the disclaimer when SpFirst says it was never accepted, then pumps
 * the main looper until the screen finishes and returns the intent it started.
 */
package com.pritania.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.lanrotro.advertisement.cache.SpTouFang;
import com.lanrotro.advertisement.config.AdConfig;
import com.lanrotro.advertisement.gromore.GroMorePlug;
import com.lanrotro.utils.SPUtils;
import com.pritania.backend.BackendServer;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.token.SpToken;
import com.pritania.cache.user.SpUser;
import com.pritania.config.Config;
import com.pritania.core.main.MainActivity;
import com.pritania.http.HttpConfig;
import com.pritania.plugs.login.LoginPlatform;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * One day in milliseconds, used to place the cached register time a whole number of days in
     * the past.
     */
    private static final long DAY = 24 * 3600_000L;
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = BackendServer.start();
        HttpConfig.BASE_URL = backend.baseUrl();
    }

    @After
    public void tearDown() {
        backend.stop();
        AdConfig.OPEN_AD = true;
    }

    /** Runs the launch screen until it opens the next one. */
    private Intent launch() throws InterruptedException {
        // setup() runs create, start and resume, so any disclaimer dialog already exists when the
        // next check reads it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (!SpFirst.isKnow()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Each pass sleeps 20 ms of real time so network callbacks can post, then advances the
        // paused main looper by 100 ms. After 150 passes (about 3 s of real time) the loop stops
        // even if the screen has not finished, and the returned intent may then be null.
        for (int i = 0; i < 150 && !splash.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunAcceptsTheDisclaimerAndReachesTheMainScreen() throws Exception {
        backend.insertionTime = 45;
        Intent next = launch();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SpFirst.isKnow());
        assertEquals(45, Config.INSERT_TIME);
        assertTrue(SpTouFang.haveConfig());
        assertEquals(LoginPlatform.Tourist, SpUser.getUserInfo().getLoginPlatform());
        assertEquals(backend.user(SpToken.getToken()).uid, SpUser.getUserInfo().getUid());
        assertTrue(GroMorePlug.getInstance().getPreloaded().containsAll(Arrays.asList("reward_pos_1", "flow_pos_1")));
    }

    @Test
    public void anUnreachableBackendIsRetriedOnTheFallbackHostThenAdsAreOn() throws Exception {
        SpFirst.setKnow(true);
        AdConfig.OPEN_AD = false;
        // Port 1 on loopback refuses connections, so the first request fails and the fallback host
        // path is taken.
        HttpConfig.BASE_URL = "http://127.0.0.1:1/";
        Intent next = launch();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://miniapp.example/miniapp/", HttpConfig.BASE_URL);
        assertTrue(AdConfig.OPEN_AD);
    }

    @Test
    public void theAdBuyConfigIsSavedByItsSyncRule() throws Exception {
        SpFirst.setKnow(true);
        int[][] cases = {   // sync, register time days ago (-1: none), config saved before, saved now
                {2, -1, 0, 1}, {2, 5, 1, 0}, {3, 5, 1, 0}, {3, 1, 1, 1}, {3, 5, 0, 1}, {1, 5, 1, 1}};
        // Each row's columns are listed in the comment above. For example, {3, 5, 1, 0} keeps the
        // cached cpmCount 1 under sync 3 with a five-day-old registration, while {3, 1, 1, 1} with
        // a one-day-old registration takes the backend's 2.
        for (int[] c : cases) {
            SPUtils.put("REGISTER_TIME", c[1] < 0 ? "" : String.valueOf(System.currentTimeMillis() - c[1] * DAY));
            SPUtils.put("TF_INFO", c[2] == 1 ? "{\"cpmCount\":1}" : "");
            backend.sync = c[0];
            backend.cpmCount = 2;
            launch();
            // The expected count is 2 when the row says the config is saved now, otherwise the
            // cached 1. The row's text labels a failing case.
            assertEquals(Arrays.toString(c), c[3] == 1 ? 2 : 1, SpTouFang.getTfInfo().getCpmCount());
        }
    }
}
