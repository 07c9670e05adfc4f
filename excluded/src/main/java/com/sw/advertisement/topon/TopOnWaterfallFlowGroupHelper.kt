/*
 * Builds the channel and uservalue map that is handed to the TopOn SDK through
 * ATSDK.initCustomMap, so ad requests carry a traffic-group label. The label is stored in
 * SpUserValue. Init sends the stored label. The two check methods pick a new label from the stored
 * waterfall groups by comparing an eCPM with each group's lowerBound, then send it through
 * updateCustomInfo. Each send rebuilds the whole map, so the channel is recomputed every time.
 */
package com.sw.advertisement.topon

import android.content.Context
import android.text.TextUtils

import com.anythink.core.api.ATSDK
import com.lanrotro.log.KLog
import com.sw.basiclib.advertisement.cache.SpAdShowTimes
import com.sw.basiclib.advertisement.cache.SpUserValue
import com.sw.basiclib.advertisement.cache.SpWaterfallFlowGroup
import com.sw.basiclib.analysis.appstore.SpAppStoreSh
import com.sw.basiclib.analysis.appstore.SpAppStoreTf
import com.sw.basiclib.utils.ChannelHelper

import java.math.BigDecimal

import kotlin.jvm.JvmStatic

object TopOnWaterfallFlowGroupHelper {

    /*
        uservalue 瀑布流分组标签
    */
    @JvmStatic
    fun init(context: Context) {
        // The channel is the base channel plus "_" and the sub-channel when one exists. Only when
        // that value equals one of the listed store names is it replaced by a non-empty stored
        // app-store channel, and the Sh value is checked first. For example, base "vivo" with no
        // sub-channel and both stored values set gives the Sh value.
        var channel = ChannelHelper.getChannel(context)
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(context))) {
            channel += "_" + ChannelHelper.getSubChannel(context)
        }
        if (!TextUtils.isEmpty(SpAppStoreSh.getAppStoreShChannel()) && (TextUtils.equals(
                "vivo",
                channel
            ) || TextUtils.equals("xiaomi", channel))
        ) {
            channel = SpAppStoreSh.getAppStoreShChannel()
        } else if (!TextUtils.isEmpty(SpAppStoreTf.getAppStoreTfChannel()) && (TextUtils.equals(
                "vivo",
                channel
            ) || TextUtils.equals("oppo", channel))
        ) {
            channel = SpAppStoreTf.getAppStoreTfChannel()
        }
        val customMap = HashMap<String, Any>()
        customMap["channel"] = channel
        // This may be empty before any group has been chosen.
        customMap["uservalue"] = SpUserValue.getUserValue()
        KLog.e("fuck==UserValue==" + SpUserValue.getUserValue())
        ATSDK.initCustomMap(customMap)
    }

    /**
     * 检查流量
     */
    @JvmStatic
    fun checkWaterfallFlowGroup(preEcpm: Double) {
        // Applies the first group, in stored order, whose lowerBound times 100 is not above
        // preEcpm. For example, preEcpm 150 with bounds 2.0 then 1.2 skips 200 and picks the 1.2
        // group at 120. If no group qualifies, nothing changes.
        if (SpWaterfallFlowGroup.getWaterfallFlowGroup() != null && SpWaterfallFlowGroup.getWaterfallFlowGroup().isNotEmpty()) {
            SpWaterfallFlowGroup.getWaterfallFlowGroup().forEach {
                if (BigDecimal(preEcpm.toString()) >= BigDecimal(it.lowerBound * 100)) {
                    val labelName = it.labelName
                    updateCustomInfo(labelName)
                    return
                }
            }
        }
    }

    @JvmStatic
    fun checkNextWaterfallFlowGroup(): Boolean {
        // Skips the current label and any group whose lowerBound times 100 exceeds the last reward
        // cpm, then applies the first remaining group and returns true. It returns false when
        // there are no groups or none qualify.
        if (SpWaterfallFlowGroup.getWaterfallFlowGroup() != null && SpWaterfallFlowGroup.getWaterfallFlowGroup().isNotEmpty()) {
            KLog.e("fuck==checkNextWaterfallFlowGroup==" + true)
            SpWaterfallFlowGroup.getWaterfallFlowGroup().forEach {
                if (TextUtils.equals(
                        it.labelName,
                        SpUserValue.getUserValue()
                    ) || BigDecimal(SpAdShowTimes.getLastRewardCpm().toString()) < BigDecimal(
                        it.lowerBound * 100
                    )
                ) {
                    // This only moves on to the next group, while the plain return below leaves
                    // the function.
                    return@forEach
                }
                val labelName = it.labelName
                updateCustomInfo(labelName)
                return true
            }
        }
        return false
    }

    /**
     * Stores the label first so later init or updateShCustomInfo calls read it.
     */
    @JvmStatic
    private fun updateCustomInfo(userValue: String) {
        SpUserValue.setUserValue(userValue)
        KLog.e("fuck==updateCustomInfo==" + userValue)
        var channel = ChannelHelper.getChannel()
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel())) {
            channel += "_" + ChannelHelper.getSubChannel()
        }
        if (!TextUtils.isEmpty(SpAppStoreSh.getAppStoreShChannel()) && (TextUtils.equals(
                "vivo",
                channel
            ) || TextUtils.equals("xiaomi", channel))
        ) {
            channel = SpAppStoreSh.getAppStoreShChannel()
        } else if (!TextUtils.isEmpty(SpAppStoreTf.getAppStoreTfChannel()) && (TextUtils.equals(
                "vivo",
                channel
            ) || TextUtils.equals("oppo", channel))
        ) {
            channel = SpAppStoreTf.getAppStoreTfChannel()
        }
        val customMap = HashMap<String, Any>()
        customMap["channel"] = channel
        customMap["uservalue"] = userValue
        ATSDK.initCustomMap(customMap)
    }

    /**
     * Applies only the Sh store override, never the Tf one, and leaves out uservalue when no label
     * is stored.
     */
    @JvmStatic
    fun updateShCustomInfo() {
        var channel = ChannelHelper.getChannel()
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel())) {
            channel += "_" + ChannelHelper.getSubChannel()
        }
        if (!TextUtils.isEmpty(SpAppStoreSh.getAppStoreShChannel()) && (TextUtils.equals(
                "vivo",
                channel
            ) || TextUtils.equals("xiaomi", channel))
        ) {
            channel = SpAppStoreSh.getAppStoreShChannel()
        }
        val customMap = HashMap<String, Any>()
        customMap["channel"] = channel
        val userValue = SpUserValue.getUserValue()
        if (!TextUtils.isEmpty(userValue)) {
            customMap["uservalue"] = userValue
        }
        ATSDK.initCustomMap(customMap)
    }
    
}
