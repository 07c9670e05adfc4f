/*
 * Persists the ad-buy config as Gson JSON under one preference key, and hands back an empty bean
 * while nothing is saved.
 */
package com.lanrotro.advertisement.cache

import android.text.TextUtils
import com.google.gson.Gson
import com.lanrotro.entity.OpenAdBean
import com.lanrotro.utils.SPUtils

object SpTouFang {
    /**
     * 投放配置 (config/showNewAd 的返回), JSON
     */
    private const val TF_INFO = "TF_INFO"

    private val gson = Gson()

    @JvmStatic
    fun saveTfInfo(info: OpenAdBean) {
        SPUtils.put(TF_INFO, gson.toJson(info))
    }

    /**
     * The saved config, or an empty one while none is saved (see [haveConfig]).
     */
    @JvmStatic
    fun getTfInfo(): OpenAdBean {
        val json = SPUtils.get(TF_INFO, "") as String
        if (TextUtils.isEmpty(json)) {
            return OpenAdBean()
        }
        // Each call parses a new bean, so changes to a returned object stay in memory until
        // saveTfInfo writes them.
        return gson.fromJson(json, OpenAdBean::class.java)
    }

    @JvmStatic
    fun haveConfig() = !TextUtils.isEmpty(SPUtils.get(TF_INFO, "") as String)
}
