/*
 * Checks how MyHttpUtil builds requests by sending each one to a local MockWebServer and
 * inspecting what it recorded. setUp points HttpConfig.BASE_URL at the server's /api/ path and
 * saves token tok-1 through SpToken, so relative paths and the token header can be checked. send
 * queues one success reply, executes the call, pumps the main looper until onResponse fills its
 * slot, and returns the recorded request, so each send pairs one reply with one request.
 */
package com.pritania.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrotro.http.ClassCallBack;
import com.lanrotro.http.Result;
import com.pritania.cache.token.SpToken;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Collections;
import java.util.Map;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyHttpUtilTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and port.
     */
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> params = Collections.singletonMap("uid", "7");

    @Before
    public void setUp() throws Exception {
        server.start();
        HttpConfig.BASE_URL = server.url("/api/").toString();
        SpToken.saveToken("tok-1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RecordedRequest send(RequestCall call) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"resultCode\":1,\"resultBody\":\"ok\"}"));
        // One slot, because the anonymous callback can only capture effectively final locals.
        final Result<?>[] got = new Result<?>[1];
        call.execute(new ClassCallBack<Result<String>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Result<String> response, int id) {
                got[0] = response;
            }
        });
        for (int i = 0; i < 100 && got[0] == null; i++) {
            Thread.sleep(20);
            // The sleep gives the network thread time to finish; idle() then runs what was posted
            // to Robolectric's main looper, which is where the response callback arrives.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ok", got[0].getResultBody());
        return server.takeRequest();
    }

    @Test
    public void relativePathsGetTheBaseUrlAndBodiesTheirForm() throws Exception {
        RecordedRequest r = send(MyHttpUtil.post("app/appLogin", params));
        assertEquals("/api/app/appLogin", r.getPath());
        assertEquals("{\"uid\":\"7\"}", r.getBody().readUtf8());
        assertTrue(r.getHeader("Content-Type").startsWith("application/json"));
        assertEquals(null, r.getHeader("token"));

        r = send(MyHttpUtil.postWithToken("app/addActivity", params));
        assertEquals("tok-1", r.getHeader("token"));

        r = send(MyHttpUtil.getWithToken("app/getUserActivity", params));
        assertEquals("GET", r.getMethod());
        assertEquals("/api/app/getUserActivity?uid=7", r.getPath());
        assertEquals("tok-1", r.getHeader("token"));
    }

    @Test
    public void absoluteUrlsAreKept() throws Exception {
        String absolute = server.url("/other/form").toString();
        // If either absolute URL were joined to this base, the request would miss this server and
        // send would fail.
        HttpConfig.BASE_URL = "http://127.0.0.1:1/unused/";
        RecordedRequest r = send(MyHttpUtil.postFormPromisus(absolute, params));
        assertEquals("/other/form", r.getPath());
        assertEquals("uid=7", r.getBody().readUtf8());

        r = send(MyHttpUtil.get(server.url("/other/get?x=1").toString()));
        assertEquals("/other/get?x=1", r.getPath());
    }
}
