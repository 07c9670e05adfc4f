/*
 * Builds okhttp-utils RequestCall objects that callers run with execute and a callback, as
 * TokenInterceptor does. The JSON variants serialize the parameter map with Gson into a body such
 * as {"k":"v"}. Four helpers turn a relative path into a full address by prepending
 * HttpConfig.BASE_URL, and the token variants add a "token" header taken from SpToken.
 */
package com.pritania.http;

import com.google.gson.Gson;
import com.pritania.cache.token.SpToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.MediaType;

public class MyHttpUtil {


    /**
     * Sends the params form-encoded to the url exactly as given, with no base prefix.
     */
    public static RequestCall postFormPromisus(String url, Map<String, String> params) {
        return OkHttpUtils.post()
                .url(url)
                .params(params)
                .build();
    }

    /**
     * Sends a JSON body like post, but to the url exactly as given, with no base prefix.
     */
    public static RequestCall postPromisus(String url, Map<String, String> params) {
        return OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build();
    }


    public static RequestCall post(String url, Map<String, String> params) {
        // A url starting with "http" (which also covers "https") is left as it is. A relative one
        // such as "app/appLogin" becomes BASE_URL + "app/appLogin".
        if (!url.startsWith("http")) {
            url = HttpConfig.BASE_URL + url;
        }

        return OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build();
    }

    /**
     * The token is read when the call is built. A call built before a re-login therefore still
     * carries the old token.
     */
    public static RequestCall postWithToken(String url, Map<String, String> params) {
        if (!url.startsWith("http")) {
            url = HttpConfig.BASE_URL + url;
        }

        return OkHttpUtils.postString()
                .url(url)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("token", SpToken.getToken())
                .build();
    }

    /**
     * There is no params argument, so any query, such as a value appended to URL_GET_GAME_CONFIG,
     * must already be part of the url.
     */
    public static RequestCall get(String url) {
        if (!url.startsWith("http")) {
            url = HttpConfig.BASE_URL + url;
        }
        return OkHttpUtils.get().url(url).build();
    }

    /**
     * The params are added to the GET request as query parameters, not as a body.
     */
    public static RequestCall getWithToken(String url, Map<String, String> params) {
        if (!url.startsWith("http")) {
            url = HttpConfig.BASE_URL + url;
        }
        return OkHttpUtils.get()
                .url(url)
                .addHeader("token", SpToken.getToken())
                .params(params)
                .build();
    }
}
