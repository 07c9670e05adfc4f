/*
 * Stand-in for Umeng's third-party sign-in (WeChat, QQ), which can't be had here: a sign-in
 * always succeeds at once with an account of that platform tied to this device.
 */
package com.pritania.plugs.login;

import android.app.Activity;
import android.content.Intent;

import com.pritania.util.DeviceUtils;

public class UmThreePlatformAuthManager {
    private final Activity activity;

    public UmThreePlatformAuthManager(Activity activity) {
        this.activity = activity;
    }

    public void login(LoginPlatform platform, AuthCallBack callBack) {
        String id = platform.name() + "_" + DeviceUtils.getDeviceId(activity);
        callBack.onAuth(new ThreePlatformUserInfoEntity(id, platform.name() + "用户", "", platform));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public interface AuthCallBack {
        void onAuth(ThreePlatformUserInfoEntity entity);
    }
}
