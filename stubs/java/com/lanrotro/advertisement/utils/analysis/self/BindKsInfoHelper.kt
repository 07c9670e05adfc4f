// A stand-in for the Kuaishou attribution binding report (no attribution service here): reports nothing.
package com.lanrotro.advertisement.utils.analysis.self

import android.content.Context

object BindKsInfoHelper {
    @JvmStatic
    fun report(context: Context, adId: String?, token: String?) {}
}
