// Small replacement for okhttputils (com.zhy.http.okhttp, not served by any registry): only the
// members this app calls, over OkHttp.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpUtils {
    private static OkHttpClient client;

    /** The app hands over its own client (interceptors, timeouts); calls are made on it. */
    public static synchronized void initClient(OkHttpClient okHttpClient) {
        // Each call replaces the client, even after getOkHttpClient has made a default one; in
        // okhttputils, the first initClient or getInstance fixes the client and later calls are
        // ignored.
        client = okHttpClient;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** Form-encoded POST. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** POST of a string body with its media type. */
    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** GET; params go into the query string. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    public abstract static class Builder<B extends Builder<B>> {
        protected String url;
        protected final Request.Builder request = new Request.Builder();

        @SuppressWarnings("unchecked")
        public B url(String url) {
            this.url = url;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B addHeader(String name, String value) {
            request.addHeader(name, value);
            return (B) this;
        }

        public abstract RequestCall build();
    }

    public static class PostFormBuilder extends Builder<PostFormBuilder> {
        private final FormBody.Builder form = new FormBody.Builder();

        public PostFormBuilder params(Map<String, String> params) {
            // Each call adds its pairs to the pairs already given; in okhttputils, params replaces
            // the earlier map.
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return this;
        }

        @Override
        public RequestCall build() {
            return new RequestCall(request.url(url).post(form.build()).build());
        }
    }

    public static class PostStringBuilder extends Builder<PostStringBuilder> {
        private String content;
        private MediaType mediaType;

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        @Override
        public RequestCall build() {
            return new RequestCall(request.url(url).post(RequestBody.create(content, mediaType)).build());
        }
    }

    public static class GetBuilder extends Builder<GetBuilder> {
        private Map<String, String> params;

        public GetBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        @Override
        public RequestCall build() {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    httpUrl.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            return new RequestCall(request.url(httpUrl.build()).get().build());
        }
    }
}
