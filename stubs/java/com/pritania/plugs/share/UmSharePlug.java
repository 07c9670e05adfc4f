/*
 * Stand-in for Umeng's share SDK, which can't be had here: a share of the app always completes
 * on the WeChat platform, reported on the main thread.
 */
package com.pritania.plugs.share;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UmSharePlug {
    private static final UmSharePlug instance = new UmSharePlug();

    public static UmSharePlug getInstance() {
        return instance;
    }

    public void share(FragmentActivity activity, UmShareListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(SHARE_MEDIA.WEIXIN));
    }
}
