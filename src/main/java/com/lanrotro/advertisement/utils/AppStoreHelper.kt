/*
 * Decides app-store builds by an exact, case-sensitive match of the manifest CHANNEL against a
 * fixed set of names.
 */
package com.lanrotro.advertisement.utils

import android.content.Context

/**
 * 应用市场渠道
 */
object AppStoreHelper {
    private val APP_STORES = setOf("huawei", "xiaomi", "oppo", "vivo", "honor", "yingyongbao")

    @JvmStatic
    fun isAppStore(context: Context) = ChannelHelper.getChannel(context) in APP_STORES
}
