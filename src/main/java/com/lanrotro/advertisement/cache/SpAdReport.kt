/*
 * Keeps a single persisted flag: saveReport sets it true, isReport reads false until then, and
 * nothing here resets it.
 */
package com.lanrotro.advertisement.cache

import com.lanrotro.utils.SPUtils

object SpAdReport {
    /**
     * 投放激活是否已上报成功
     */
    private const val AD_REPORT = "AD_REPORT"

    @JvmStatic
    fun saveReport() {
        SPUtils.put(AD_REPORT, true)
    }

    @JvmStatic
    fun isReport() = SPUtils.get(AD_REPORT, false) as Boolean
}
