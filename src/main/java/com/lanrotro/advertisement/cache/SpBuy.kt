/*
 * Stores two persistent flags in SPUtils: whether the activation report was made and whether the
 * buy parameter request was sent. Both read false until saved.
 */
package com.lanrotro.advertisement.cache

import com.lanrotro.utils.SPUtils

object SpBuy {
    /**
     * 是否上报过spBuy的激活
     */
    private const val REPORT_ACTIVATION = "REPORT_ACTIVATION"

    @JvmStatic
    fun saveReportActivation(isReport: Boolean) {
        SPUtils.put(REPORT_ACTIVATION, isReport)
    }

    @JvmStatic
    fun isReportActivation() = SPUtils.get(REPORT_ACTIVATION, false) as Boolean

    /**
     * 是否已发送spBuy请求申请参数
     */
    private const val BUY_REQUEST = "BUY_REQUEST"

    @JvmStatic
    fun saveBuyRequest() {
        SPUtils.put(BUY_REQUEST, true)
    }

    @JvmStatic
    fun isBuyRequest() = SPUtils.get(BUY_REQUEST, false) as Boolean
}
