/*
 * Each outcome shows its own fixed toast, and the SHARE_MEDIA argument is ignored, so every
 * platform gets the same message. Subclasses can override a method to do more and can reach the
 * screen through the protected activity.
 */
package com.pritania.plugs.share;

import android.app.Activity;

import com.pritania.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The app's base share listener: tells the user how a share ended.
 */
public class UmShareListener {
    protected final Activity activity;

    public UmShareListener(Activity activity) {
        this.activity = activity;
    }

    public void onResult(SHARE_MEDIA shareMedia) {
        ToastUtil.show("分享成功");
    }

    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        ToastUtil.show("分享失败");
    }

    public void onCancel(SHARE_MEDIA shareMedia) {
        ToastUtil.show("分享取消");
    }
}
