// A stand-in for the GroMore ad SDK plug (no ad network here): a splash shows for a few seconds and
// is dismissed, a reward video shows, rewards and completes, an interstitial shows and closes;
// preload keeps the positions it was given; banner, info flow and release show nothing. Callbacks arrive on the main looper, as an SDK's would.
package com.lanrotro.advertisement.gromore

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.lanrotro.advertisement.callback.BaseAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack

class GroMorePlug private constructor() {

    companion object {
        /** How long a splash stays up before it is dismissed. */
        private const val SPLASH_SHOW_MS = 3000L

        /** How long an interstitial stays up before it closes. */
        private const val INSERT_SHOW_MS = 1000L

        private val plug by lazy { GroMorePlug() }

        @JvmStatic
        fun getInstance(): GroMorePlug = plug
    }

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun init(context: Context) {}

    fun showSplashAd(activity: Activity, container: ViewGroup, callBack: SplashAdCallBack) {
        handler.postDelayed({ callBack.onAdDismissed() }, SPLASH_SHOW_MS)
    }

    fun showBannerAd(
        activity: Activity, adPosId: String, container: ViewGroup, height: Int,
        callBack: BaseAdCallBack?
    ) {
    }

    fun showRewardVideoAd(
        activity: Activity, posId: String, callBack: RewardVideoAdCallBack, preload: Boolean
    ) {
        handler.post {
            callBack.onAdShow()
            callBack.onReward()
            callBack.onAdComplete()
        }
    }

    fun loadInfoFlowAd(
        context: Context, posId: String, callBack: InfoFlowAdCallBack?, width: Int, height: Int
    ) {
    }

    /** The interstitial's close is reported as onReward (the callback type has no close). */
    fun showInsertFullAd(activity: Activity, posId: String, callBack: RewardVideoAdCallBack?) {
        if (callBack == null) return
        handler.post { callBack.onAdShow() }
        handler.postDelayed({ callBack.onReward() }, INSERT_SHOW_MS)
    }

    /** The reward-video and info-flow positions preloading was started for. */
    val preloaded = mutableListOf<String>()

    fun preloadAds(
        activity: Activity, rewardPosList: List<String>, infoFlowPosList: List<String>,
        parallelNum: Int, requestIntervalS: Int
    ) {
        preloaded.addAll(rewardPosList + infoFlowPosList)
    }

    fun releaseInfoFlowAd() {}

    fun release() {}
}
