// Small replacement for okhttputils (com.zhy.http.okhttp, not served by any registry): only the
// members this app calls, over OkHttp.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** What RequestCall.execute reports to: parse on OkHttp's thread, results on the main thread. */
public abstract class Callback<T> {
    /**
     * Callbacks get only parseNetworkResponse, onError and onResponse in this stub; okhttputils
     * also calls onBefore, onAfter and inProgress hooks.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
