/*
 * Stand-in for the OAID SDK (the MSA advertising-id service), which can't be had here: this
 * device has no OAID, so the answer is empty and the login sends none.
 */
package com.lanrotro.umeng

import android.content.Context

object OaidHelper {

    @JvmStatic
    fun getOaid(context: Context): String = ""
}
