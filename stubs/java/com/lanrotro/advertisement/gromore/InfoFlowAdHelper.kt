// A stand-in for the GroMore info-flow ad helper (no ad network here): the container stays empty.
package com.lanrotro.advertisement.gromore

import android.app.Activity
import android.widget.FrameLayout

object InfoFlowAdHelper {
    @JvmStatic
    fun initAd(activity: Activity, container: FrameLayout) {}
}
