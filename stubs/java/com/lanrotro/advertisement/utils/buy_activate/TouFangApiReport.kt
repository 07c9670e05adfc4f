// A stand-in for the ad platform's conversion (activation) report: no platform here, so a report it
// accepts (parameters set by initParams) is only marked done in SpAdReport.
package com.lanrotro.advertisement.utils.buy_activate

import android.content.Context
import com.lanrotro.advertisement.base.TfActiveType
import com.lanrotro.advertisement.cache.SpAdReport

class TouFangApiReport private constructor() {

    companion object {
        private val report by lazy { TouFangApiReport() }

        @JvmStatic
        fun getInstance(): TouFangApiReport = report
    }

    private var params: Map<String, String?>? = null

    fun initParams(appId: String?, deviceId: String?, uid: String?, regTime: String?) {
        params = mapOf("appId" to appId, "deviceId" to deviceId, "uid" to uid, "regTime" to regTime)
    }

    fun apiReport(context: Context, preEcpm: Float, activeType: TfActiveType?) {
        if (params == null || activeType == null) return
        SpAdReport.saveReport()
    }
}
