/*
 * Stand-in for the Umeng share SDK's platform type, which can't be had here.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN in this stub; Umeng's SHARE_MEDIA also lists QQ, SINA and others.
     */
    WEIXIN
}
