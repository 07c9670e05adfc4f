/*
 * The three ways a user can sign in, tourist included.
 */
package com.pritania.plugs.login;

public enum LoginPlatform {
    Wechat, QQ, Tourist
}
