/*
 * Keeps persistent ad counters in SPUtils: reward video show counts, a CPM show count, a running
 * LTV total and a list of reward CPM values saved as a Gson JSON string. Each add method reads the
 * current value through its getter, changes it and writes it back.
 */
package com.lanrotro.advertisement.cache

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrotro.utils.SPUtils

object SpAdShowTimes {
    private const val AD_REWARD_VIDEO_SHOW_TIMES = "AD_SHOW_TIMES"
    private const val AD_REWARD_VIDEO_CPM_SHOW_TIMES = "AD_CPM_SHOW_TIMES"
    private const val AD_LTV = "AD_LTV"
    private const val AD_CPM_LISTS = "AD_CPM_LISTS"

    private val gson = Gson()

    @JvmStatic
    fun addRewardVideoShowTime() {
        SPUtils.put(AD_REWARD_VIDEO_SHOW_TIMES, getRewardVideoShowTime() + 1)
    }

    @JvmStatic
    fun getRewardVideoShowTime() = SPUtils.get(AD_REWARD_VIDEO_SHOW_TIMES, 0) as Int

    @JvmStatic
    fun addRewardVideoCPMShowTime() {
        SPUtils.put(AD_REWARD_VIDEO_CPM_SHOW_TIMES, getRewardVideoCPMShowTime() + 1)
    }

    @JvmStatic
    fun getRewardVideoCPMShowTime() = SPUtils.get(AD_REWARD_VIDEO_CPM_SHOW_TIMES, 0) as Int

    @JvmStatic
    fun addLtv(ltv: Float) {
        // Adds onto the stored float total, starting from 0f when nothing is saved; adding 1.5f
        // twice gives 3.0f.
        SPUtils.put(AD_LTV, getLtv() + ltv)
    }

    @JvmStatic
    fun getLtv() = SPUtils.get(AD_LTV, 0f) as Float

    @JvmStatic
    fun addRewardCpm(cpm: Float) {
        val cpmList = getRewardCpmList()
        // The list stops growing at 100 entries, and later values are dropped rather than
        // replacing old ones.
        if (cpmList.size >= 100) {
            return
        }
        // Each cpm is divided by 100 and truncated, so 2550f is stored as 25 and 99f as 0.
        cpmList.add((cpm / 100).toInt())
        SPUtils.put(AD_CPM_LISTS, gson.toJson(cpmList))
    }

    @JvmStatic
    fun getRewardCpmList(): MutableList<Int> {
        val listStr = SPUtils.get(AD_CPM_LISTS, "") as String
        // When no list is stored, a fresh empty list is returned so that addRewardCpm can append
        // to it and save.
        if (TextUtils.isEmpty(listStr)) {
            return mutableListOf()
        }
        return gson.fromJson(listStr, object : TypeToken<List<Int>>() {}.type)
    }
}
