/*
 * Both getters go through one lookup of the app's own ApplicationInfo with GET_META_DATA.
 */
package com.lanrotro.advertisement.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * 渠道: the manifest's meta-data CHANNEL and SUB_CHANNEL, read on every call; "" when absent.
 */
object ChannelHelper {
    private const val CHANNEL = "CHANNEL"
    private const val SUB_CHANNEL = "SUB_CHANNEL"

    @JvmStatic
    fun getChannel(context: Context) = metaData(context, CHANNEL)

    @JvmStatic
    fun getSubChannel(context: Context) = metaData(context, SUB_CHANNEL)

    /**
     * Bundle.getString returns null for a missing key and also for a non-string value, such as a
     * channel written as a bare number, which the manifest stores as an integer; both end as "".
     */
    private fun metaData(context: Context, key: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(key) ?: ""
}
