/*
 * Stores the user as Gson JSON; getUserInfo answers null when nothing is saved, and checkLogin
 * relies on that.
 */
package com.pritania.cache.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrotro.utils.SPUtils;

/**
 * The logged-in user, stored as JSON. A user counts as logged in once one is stored.
 */
public class SpUser {
    private static final String USER_INFO = "USER_INFO";

    public static void saveUserInfo(UserInfoEntity entity) {
        // Saving null writes the JSON text "null", which reads back as null, so checkLogin then
        // answers false.
        SPUtils.put(USER_INFO, new Gson().toJson(entity));
    }

    public static UserInfoEntity getUserInfo() {
        String json = (String) SPUtils.get(USER_INFO, "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfoEntity.class);
    }

    public static boolean checkLogin() {
        return getUserInfo() != null;
    }
}
