// Small replacement for okhttputils (com.zhy.http.okhttp, not served by any registry): only the
// members this app calls, over OkHttp.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** One built request. execute() runs it on OkHttpUtils' client and reports on the main thread. */
public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Enqueues the request. The body is parsed on OkHttp's thread by
     * {@link Callback#parseNetworkResponse}; its result, or any failure (network error, a non-2xx
     * status, a parse error), is delivered on the main thread. The id is always 0.
     */
    public <T> void execute(Callback<T> callback) {
        // A null callback fails here with a NullPointerException, unlike okhttputils, which swaps
        // in a default callback that does nothing.
        Handler main = new Handler(Looper.getMainLooper());
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    T result = callback.parseNetworkResponse(response, 0);
                    main.post(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    main.post(() -> callback.onError(call, e, 0));
                }
            }
        });
    }
}
