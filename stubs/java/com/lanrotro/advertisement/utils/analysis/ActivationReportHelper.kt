// A stand-in for the attribution activation reporter (no attribution service here): reports nothing.
package com.lanrotro.advertisement.utils.analysis

import android.content.Context

object ActivationReportHelper {
    @JvmStatic
    fun reportActivation(context: Context) {}
}
