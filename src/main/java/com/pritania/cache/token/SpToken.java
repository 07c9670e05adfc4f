/*
 * Keeps the backend token as a plain string preference.
 */
package com.pritania.cache.token;

import com.lanrotro.utils.SPUtils;

/**
 * The login token the backend gave; "" when none is stored.
 */
public class SpToken {
    private static final String TOKEN = "TOKEN";

    public static void saveToken(String token) {
        // null becomes "" since SPUtils.put takes a non-null Kotlin value and would throw on null.
        SPUtils.put(TOKEN, token == null ? "" : token);
    }

    public static String getToken() {
        return (String) SPUtils.get(TOKEN, "");
    }
}
