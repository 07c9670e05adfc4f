/*
 * Runs the login flow against BackendServer in three ways: LoginActivity opened through
 * LoginActivity.start, PerformLoginKt.performLogin driven with a LoginViewModel, and a new login
 * after a token is rejected. In setUp the test instance subscribes on EventBusHelper so every
 * LoginStatusEvent lands in events, and it unsubscribes before the server stops. Results are read
 * from the shared caches SpToken, SpUser, SpScore and SpActive, and from the model's isLogin
 * value, which stays null until an attempt completes.
 */
package com.pritania.core.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.lanrotro.cache.active.SpActive;
import com.lanrotro.cache.score.SpScore;
import com.lanrotro.http.ClassCallBack;
import com.lanrotro.http.Result;
import com.pritania.R;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.backend.BackendServer;
import com.pritania.cache.token.SpToken;
import com.pritania.cache.user.SpUser;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.http.HttpConfig;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.login.LoginPlatform;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer backend;
    /**
     * Collects every LoginStatusEvent posted while the test is registered; tests count it to see
     * whether a login was announced.
     */
    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onLoginStatusEvent(LoginStatusEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        backend = BackendServer.start();
        HttpConfig.BASE_URL = backend.baseUrl();
        EventBusHelper.register(this);
    }

    @After
    public void tearDown() {
        EventBusHelper.unregister(this);
        backend.stop();
    }

    /**
     * Polls up to 150 times: each round sleeps 20 ms of real time so network callbacks off the
     * main thread can post, then runs whatever is queued on the main looper. The test fails if the
     * condition is still false after about 3 s.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void signingInStoresTheUserAndClosesTheScreen() throws Exception {
        backend.newUserIntegral = 520;
        backend.newUserActivity = 12;
        ExchangeDetailActivity host = Robolectric.buildActivity(ExchangeDetailActivity.class).setup().get();
        boolean[] called = {false};
        // A one-element array is used because a lambda can only capture effectively final locals.
        LoginActivity.start(host, () -> called[0] = true);
        // Replays the intent that LoginActivity.start fired from the host, so the login screen
        // gets the same extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();

        login.findViewById(R.id.tv_login_wechat).performClick();
        // The screen finishing marks the end of the backend login started by the click.
        await(login::isFinishing);

        assertTrue(called[0]);
        assertTrue(new ViewModelProvider(login).get(LoginViewModel.class).isLogin().getValue());
        BackendServer.User user = backend.user(SpToken.getToken());
        assertEquals(user.uid, SpUser.getUserInfo().getUid());
        assertEquals(LoginPlatform.Wechat, SpUser.getUserInfo().getLoginPlatform());
        // SpScore holds a double, hence the delta; the value must equal the backend's
        // newUserIntegral exactly.
        assertEquals(520, SpScore.getScore(), 0);
        assertEquals(12, SpActive.getActive());
        assertEquals(1, events.size());
    }

    @Test
    public void failuresLeaveNoUser() throws Exception {
        ExchangeDetailActivity host = Robolectric.buildActivity(ExchangeDetailActivity.class).setup().get();
        LoginViewModel model = new ViewModelProvider(host).get(LoginViewModel.class);

        // the backend refuses: its message is shown, the state is left as it was
        PerformLoginKt.performLogin(new ThreePlatformUserInfoEntity("", "n", "", LoginPlatform.QQ), host, model);
        // The empty id makes the backend refuse, and its message is expected as a toast.
        await(() -> "参数错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, model.isLogin().getValue());

        // the backend can't be reached
        HttpConfig.BASE_URL = "http://127.0.0.1:1/";
        PerformLoginKt.performLogin(new ThreePlatformUserInfoEntity("wx", "n", "", LoginPlatform.QQ), host, model);
        // Unlike the refusal above, which leaves isLogin null, a network failure sets it to false.
        await(() -> model.isLogin().getValue() != null);
        assertFalse(model.isLogin().getValue());
        assertFalse(SpUser.checkLogin());
        assertTrue(events.isEmpty());
    }

    @Test
    public void anExpiredTokenLogsInAgain() throws Exception {
        ExchangeDetailActivity host = Robolectric.buildActivity(ExchangeDetailActivity.class).setup().get();
        LoginViewModel model = new ViewModelProvider(host).get(LoginViewModel.class);
        PerformLoginKt.performLogin(new ThreePlatformUserInfoEntity("wx-9", "n", "", LoginPlatform.Wechat), host, model);
        await(() -> model.isLogin().getValue() != null);
        BackendServer.User user = backend.userByWxId("wx-9");
        // Replacing the stored token with a value the backend does not know makes the next
        // authenticated request get rejected.
        SpToken.saveToken("expired");

        // The callbacks are empty because only the side effect is checked: the rejection should
        // trigger a new login that stores the backend's current token.
        MyHttpUtil.getWithToken("app/getUserActivity", new HashMap<>()).execute(new ClassCallBack<Result<Integer>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Result<Integer> response, int id) {
            }
        });
        // The stored token must become the backend's fresh one for the same wx-9 user, and the uid
        // must stay the same.
        await(() -> SpToken.getToken().equals(user.token));
        assertNotEquals("expired", user.token);
        assertEquals(user.uid, SpUser.getUserInfo().getUid());
    }
}
