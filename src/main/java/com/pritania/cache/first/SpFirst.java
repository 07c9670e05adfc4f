/*
 * Persists the disclaimer answer; BaseApplication reads it at launch to decide whether the SDKs
 * start then.
 */
package com.pritania.cache.first;

import com.lanrotro.utils.SPUtils;

/**
 * Whether the user has accepted the first-run disclaimer.
 */
public class SpFirst {
    private static final String KNOW = "KNOW";

    public static boolean isKnow() {
        return (boolean) SPUtils.get(KNOW, false);
    }

    public static void setKnow(boolean know) {
        SPUtils.put(KNOW, know);
    }
}
