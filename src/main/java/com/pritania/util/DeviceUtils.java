/*
 * Gives a stable device id: the system's ANDROID_ID when there is one, otherwise a UUID kept in
 * SPUtils so later calls return the same value.
 */
package com.pritania.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanrotro.advertisement.utils.UuidHelper;
import com.lanrotro.utils.SPUtils;

import java.util.UUID;

public class DeviceUtils {
    private static final String DEVICE_ID = "DEVICE_ID";

    /**
     * The device's ANDROID_ID; where it has none, a random UUID made on first use and kept.
     */
    public static String getDeviceId(Context context) {
        String androidId = UuidHelper.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        String deviceId = (String) SPUtils.get(DEVICE_ID, "");
        // Only the first call without an ANDROID_ID reaches the save; later calls read the stored
        // UUID back.
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            SPUtils.put(DEVICE_ID, deviceId);
        }
        return deviceId;
    }
}
