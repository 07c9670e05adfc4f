/*
 * Saves the first-launch moment as a millisecond string and compares calendar days against it in
 * the device's default time zone. saveRegisterTime overwrites the value on every call, so
 * isSaveRegisterTime tells whether a time already exists.
 */
package com.lanrotro.advertisement.cache

import android.text.TextUtils
import com.lanrotro.utils.SPUtils
import java.util.Calendar

object SpRetained {
    /**
     * 本地注册时间 (首次启动的时间, 毫秒)
     */
    private const val REGISTER_TIME = "REGISTER_TIME"

    @JvmStatic
    fun saveRegisterTime() {
        SPUtils.put(REGISTER_TIME, System.currentTimeMillis().toString())
    }

    @JvmStatic
    fun getRegisterTime() = SPUtils.get(REGISTER_TIME, "") as String

    @JvmStatic
    fun isSaveRegisterTime() = !TextUtils.isEmpty(getRegisterTime())

    /**
     * 今天与注册日是同一天
     */
    @JvmStatic
    fun isRegisterFirstDay() = isTodayRegisterDayPlus(0)

    /**
     * 今天是注册日的下一天
     */
    @JvmStatic
    fun isRegisterSecondDay() = isTodayRegisterDayPlus(1)

    /**
     * Whether today is the calendar day [days] after the register day; false while none is saved.
     */
    private fun isTodayRegisterDayPlus(days: Int): Boolean {
        // A missing or non-numeric value fails toLongOrNull, so both day checks answer false.
        val time = getRegisterTime().toLongOrNull() ?: return false
        val day = Calendar.getInstance().apply {
            timeInMillis = time
            // add carries into the year: registered on 31 December, days = 1 gives 1 January of
            // the next year, which is why YEAR is compared as well as DAY_OF_YEAR.
            add(Calendar.DAY_OF_YEAR, days)
        }
        val today = Calendar.getInstance()
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }
}
