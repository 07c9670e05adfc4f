/*
 * Throttles two permission prompts by saved timestamps, and records once that the system location
 * request was made.
 */
package com.pritania.cache.permission;

import com.lanrotro.utils.SPUtils;

/**
 * When the permission prompts were last shown. A prompt shows again only once 48 hours have
 * passed since its last showing, and always when it was never shown.
 */
public class SpPermission {
    /**
     * 48 × 60 × 60 × 1000 = 172,800,000 ms; the L makes the product a long to match the stored
     * times.
     */
    private static final long INTERVAL = 48 * 60 * 60 * 1000L;
    private static final String SHOW_PERMISSION_TIME = "SHOW_PERMISSION_TIME";
    private static final String SHOW_LOCATION_PERMISSION_TIME = "SHOW_LOCATION_PERMISSION_TIME";
    private static final String SHOW_ORIGIN_LOCATION_PERMISSION = "SHOW_ORIGIN_LOCATION_PERMISSION";

    public static boolean isShowPermission() {
        return isIntervalPassed(SHOW_PERMISSION_TIME);
    }

    public static void saveShowPermissionTime() {
        // Stored as a Long so isIntervalPassed can read it back with its 0L default.
        SPUtils.put(SHOW_PERMISSION_TIME, System.currentTimeMillis());
    }

    public static boolean isShowLocationPermission() {
        return isIntervalPassed(SHOW_LOCATION_PERMISSION_TIME);
    }

    public static void saveShowLocationPermissionTime() {
        SPUtils.put(SHOW_LOCATION_PERMISSION_TIME, System.currentTimeMillis());
    }

    /**
     * Whether the system's own location permission request has been made.
     */
    public static boolean isShowOriginLocationPermission() {
        return (boolean) SPUtils.get(SHOW_ORIGIN_LOCATION_PERMISSION, false);
    }

    public static void saveIsShowOriginLocationPermission() {
        // Only true is ever stored, so once made the request stays recorded.
        SPUtils.put(SHOW_ORIGIN_LOCATION_PERMISSION, true);
    }

    private static boolean isIntervalPassed(String key) {
        long last = (long) SPUtils.get(key, 0L);
        // 0 means never shown. Example: a prompt shown at 1,000 ms shows again from 172,801,000
        // ms, where the difference equals INTERVAL exactly.
        return last == 0L || System.currentTimeMillis() - last >= INTERVAL;
    }
}
