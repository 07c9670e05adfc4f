/*
 * Stand-in for Umeng analytics, which can't be had here: events are written to the log.
 */
package com.lanrotro.umeng.statistics

import android.content.Context
import android.util.Log

object StatisticsHelper {

    @JvmStatic
    fun init(context: Context) {
    }

    @JvmStatic
    fun onEvent(context: Context?, eventId: String) {
        Log.i("StatisticsHelper", eventId)
    }
}
