/*
 * Read-only access to one boolean preference; the key must hold a boolean, or the cast fails.
 */
package com.pritania.cache;

import com.lanrotro.utils.SPUtils;

/**
 * Whether the user is entitled to the new-user welfare; false unless stored.
 */
public class SpNewUser {
    private static final String NEW_USER_WELFARE = "NEW_USER_WELFARE";

    public static boolean isNewUserWelfare() {
        return (boolean) SPUtils.get(NEW_USER_WELFARE, false);
    }
}
