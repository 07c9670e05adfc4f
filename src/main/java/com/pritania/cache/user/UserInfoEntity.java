/*
 * Holds the signed-in user's profile for JSON storage; the constructor sets every field once and
 * getters expose them.
 */
package com.pritania.cache.user;

import com.pritania.plugs.login.LoginPlatform;

public class UserInfoEntity {
    private String uid;
    private String regTime;
    private String name;
    private String telephone;
    private String iconUrl;
    /**
     * Gson writes the enum by its constant name and restores it by that name.
     */
    private LoginPlatform loginPlatform;

    /**
     * Gson needs no no-arg constructor here; it allocates the object and sets fields straight from
     * the JSON.
     */
    public UserInfoEntity(String uid, String regTime, String name, String telephone, String iconUrl,
                          LoginPlatform loginPlatform) {
        this.uid = uid;
        this.regTime = regTime;
        this.name = name;
        this.telephone = telephone;
        this.iconUrl = iconUrl;
        this.loginPlatform = loginPlatform;
    }

    public String getUid() {
        return uid;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public LoginPlatform getLoginPlatform() {
        return loginPlatform;
    }
}
