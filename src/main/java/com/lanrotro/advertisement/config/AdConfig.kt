/*
 * Holds app-wide ad switches as mutable static fields, plus per-instance ad unit and app ids. The
 * base class leaves every id as an empty string, and the channel configs returned by
 * AdConfigManager override them. AdManage checks OPEN_AD before each of its calls.
 */
package com.lanrotro.advertisement.config

open class AdConfig {
    companion object {

        /**
         * 开启调试模式
         */
        @JvmField
        var IS_DEBUG = false

        /**
         * 本地配置项，用于调试
         */
        @JvmField
        var OPEN_LOCAL_CONFIG = false

        /**
         * 开启广告
         */
        @JvmField
        var OPEN_AD = true

        /**
         * 请求超时时间
         */
        const val AD_TIME_OUT = 2000

        /**
         * 下载弹窗开关
         */
        @JvmField
        var OPEN_DOWNLOAD_DIALOG = true

        /**
         * 邀请朋友开关
         */
        @JvmField
        var INVITE_FRIENDS = false

        /**
         * 控制ksapi激活接口是否启动
         */
        @JvmField
        var KS_API_ACTIVE = true

    }

    /**
     * Open so each channel subclass can supply its own ids.
     */
    open val splash: String = ""

    open val groMoreAppId: String = ""

    open val groMoreSplash: String = ""

    open val groMoreRewardVideo: String = ""

    open val groMoreInfoFlow: String = ""

    open val groMoreNewInsert: String = ""

    open val groMoreSmallBanner: String = ""

    /**
     * applog id
     */
    open val applogAppID: String = ""
}
