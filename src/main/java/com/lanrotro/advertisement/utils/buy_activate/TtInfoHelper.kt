/*
 * Decides, from stored ad show counts and LTV measured against the configured delivery thresholds,
 * whether an activation report is due, and sends it. checkTfParams walks the configured priority
 * list through legalCheck, which records the first matching type in the shared tfActiveType field.
 * It then makes a one-time random activation decision, persisted in SpBuy, and calls
 * TouFangApiReport while that stored flag is set.
 */
package com.lanrotro.advertisement.utils.buy_activate

import android.content.Context
import android.text.TextUtils

import com.lanrotro.advertisement.base.TfActiveType
import com.lanrotro.advertisement.cache.SpAdReport
import com.lanrotro.advertisement.cache.SpAdShowTimes
import com.lanrotro.advertisement.cache.SpBuy
import com.lanrotro.advertisement.cache.SpTouFang

import java.math.BigDecimal
import java.util.Random

object TtInfoHelper {

    private var tfActiveType: TfActiveType? = null

    /**
     * 根据优先级，进行不同检测
     * 1 ： cpm ;  2 ：LTV 与 激励视频数量；3：总LTV ; 监测成功，则结束
     */
    private fun legalCheck(context: Context, activeType: String): Boolean {
        if (TextUtils.equals(activeType, "1")) {
            if (SpAdShowTimes.getRewardVideoCPMShowTime() >= SpTouFang.getTfInfo().cpmCount) {
                tfActiveType = TfActiveType.CPM
                return true
            }
        } else if (TextUtils.equals(activeType, "2")) {
            // The configured ltv is scaled by 100000 before comparing, so a configured 0.5 needs a
            // stored LTV of at least 50000; a compareTo result of 0 or more means the threshold is
            // met.
            val ltvResult = BigDecimal(SpAdShowTimes.getLtv().toString())
                .compareTo(BigDecimal((SpTouFang.getTfInfo().ltv * 100000).toDouble()))
            if (SpAdShowTimes.getRewardVideoShowTime()
                >= SpTouFang.getTfInfo().ltv_count && ltvResult >= 0
            ) {
                tfActiveType = TfActiveType.LTV_AND_COUNT
                return true
            }
        } else if (TextUtils.equals(activeType, "3")) {
            val allLtvResult = BigDecimal(SpAdShowTimes.getLtv().toString())
                .compareTo(BigDecimal((SpTouFang.getTfInfo().allLtv * 100000).toDouble()))
            if (allLtvResult >= 0) {
                tfActiveType = TfActiveType.LTV
                return true
            }
        }
        return false
    }

    fun getTfActiveType(): TfActiveType? {
        return tfActiveType
    }

    fun setTfActiveType(tfActiveType: TfActiveType?) {
        TtInfoHelper.tfActiveType = tfActiveType
    }

    fun checkTfParams(context: Context, preEcpm: Float) {
        if (SpAdReport.isReport()) return
        if (!SpTouFang.haveConfig()) return
        // Cleared first so that a type left from an earlier call cannot trigger a report when no
        // check passes now.
        tfActiveType = null
        // 根据优先级，进行不同检测  1 ： cpm ;  2 ：LTV 与 激励视频数量；3：总LTV ; 监测成功，则结束
        val priorityList: Array<String> = SpTouFang.getTfInfo().activeType
        // List order is the priority: the first code whose check passes sets the type and ends the
        // loop.
        for (activeType in priorityList) {
            if (legalCheck(context, activeType)) {
                break
            }
        }
        if (tfActiveType == null) {
            return
        }
        // 进行激活比例的处理 只处理一次
        if (!SpBuy.isBuyRequest()) {
            var activeRatio = SpTouFang.getTfInfo().randomCount
            if (activeRatio > 100) {
                activeRatio = 100.0
            }
            if (activeRatio < 1) {
                activeRatio = 1.0
            }
            // 起始随机数。报活高于激活率，则进行激活
            val randomCount: Int = Random().nextInt(10000) + 1
            // randomCount is uniform in 1..10000, so with activeRatio 30 the threshold is 3000 and
            // activation is saved for draws of 3000 or more, 7001 of 10000.
            if (randomCount >= activeRatio * 100) {
                // 最终激活状态
                SpBuy.saveReportActivation(true)
            }
            // Saved after the draw, so later calls skip it and reuse the stored activation flag
            // instead of drawing again.
            SpBuy.saveBuyRequest()
        }
        val isReportActivation = SpBuy.isReportActivation()
        if (isReportActivation) {
            TouFangApiReport.getInstance().apiReport(context, preEcpm, tfActiveType)
        }
    }
}
