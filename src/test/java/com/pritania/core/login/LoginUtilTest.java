/*
 * Checks the map that LoginUtil.getLoginParameter builds from a third-party user entity plus
 * device state. params fixes the id, name and avatar so only the platform varies between calls.
 * Between calls the test changes ANDROID_ID, the SUB_CHANNEL manifest metadata, the phone-state
 * permission and the device id, then reads the map again.
 */
package com.pritania.core.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.pritania.plugs.login.LoginPlatform;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {

    private HashMap<String, String> params(LoginPlatform platform) {
        Application app = RuntimeEnvironment.getApplication();
        return LoginUtil.getLoginParameter(
                new ThreePlatformUserInfoEntity("wx-1", "Ann", "http://img", platform), app);
    }

    @Test
    public void parametersFollowThePlatformAndTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // With an empty ANDROID_ID the first call sees no device identifier at all.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");

        HashMap<String, String> map = params(LoginPlatform.Wechat);
        // The platform decides type: Wechat gives "1", QQ "2" and Tourist "3".
        assertEquals("1", map.get("type"));
        assertEquals("wx-1", map.get("wxId"));
        assertEquals("official", map.get("channel"));
        // empty identifiers and sub-channel are left out, not sent empty
        assertFalse(map.containsKey("childChannel"));
        assertFalse(map.containsKey("imei"));
        assertFalse(map.containsKey("oaid"));
        assertFalse(map.containsKey("androidId"));

        // Changes Robolectric's internal package info, so later reads of the application metadata
        // see SUB_CHANNEL.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("SUB_CHANNEL", "sub1");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        // Granting READ_PHONE_STATE and setting a device id on the shadow TelephonyManager makes
        // an IMEI readable, so the second map carries it in hashed form.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("123456");
        map = params(LoginPlatform.QQ);
        assertEquals("2", map.get("type"));
        assertEquals("sub1", map.get("childChannel"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", map.get("imei"));   // MD5 of the IMEI
        assertEquals("a1b2", map.get("androidId"));

        assertEquals("3", params(LoginPlatform.Tourist).get("type"));
    }
}
