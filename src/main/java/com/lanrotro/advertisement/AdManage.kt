/*
 * Routes every ad request through one shared AdManage object to GroMorePlug, the only ad backend
 * it calls. Each public method first checks the global AdConfig.OPEN_AD flag and does nothing when
 * ads are off. The one exception is the splash call, which fires onAdDismissed so the caller can
 * move on. Unit ids for reward video, info flow and insert ads come from the config that
 * AdConfigManager picks for the current app. The splash call passes no unit id, and the banner
 * call takes its id from the caller.
 */
package com.lanrotro.advertisement

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.lanrotro.advertisement.callback.BaseAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.advertisement.gromore.GroMorePlug

/**
 *  desc :广告管理类
 */
class AdManage {

    companion object {
        @JvmField
        var BANNER_BIG_HEIGHT = 200
        @JvmField
        var BANNER_SMALL_HEIGHT = 80
        private var instance: AdManage? = null

        @JvmStatic
        fun getInstance(): AdManage? {
            // Double-checked creation: the outer null test skips the lock once the instance
            // exists, and the inner test stops two threads that both saw null from each building
            // one.
            if (instance == null) {
                synchronized(AdManage::class.java) {
                    if (instance == null) instance = AdManage()
                }
            }
            return instance
        }
    }

    /**
     * 初始化接口
     */
    fun init(context: Context) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        GroMorePlug.getInstance()?.init(context)
    }

    /**
     * 显示开屏广告
     */
    fun showSplashAd(
        context: Activity,
        container: ViewGroup,
        callBack: SplashAdCallBack
    ) {
        if (!AdConfig.OPEN_AD) {
            // No ad is shown when ads are off, so the callback fires at once as if the ad had
            // closed, letting the caller carry on.
            callBack.onAdDismissed()
            return
        }
        GroMorePlug.getInstance()?.showSplashAd(context, container, callBack)
    }

    /**
     * 显示Banner广告
     */
    fun showBannerAd(
        context: Activity,
        adPosId: String,
        container: ViewGroup,
        height: Int,
        callBack: BaseAdCallBack? = null
    ) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        GroMorePlug.getInstance()?.showBannerAd(context, adPosId, container, height, callBack)
    }


    /**
     * 显示视频广告
     */
    fun showRewardVideoAd(
        context: Activity,
        callBack: RewardVideoAdCallBack
    ) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        // A destroyed or finishing Activity cannot host the video, so the call returns early
        // without invoking any callback.
        if (context.isDestroyed || context.isFinishing) {
            return
        }
        // AdConfigManager.getInstance() builds the current app's config on each call, and its
        // reward video unit id is used here.
        GroMorePlug.getInstance()?.showRewardVideoAd(
            context,
            AdConfigManager.getInstance().groMoreRewardVideo,
            callBack,
            true
        )
    }

    /**
     * 显示信息流
     */
    fun showInfoFlowAd(
        context: Context,
        callBack: InfoFlowAdCallBack?,
        width: Int,
        height: Int
    ) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        // Passes the width and height on to the plug for sizing; a null callBack is accepted and
        // forwarded as is.
        GroMorePlug.getInstance()?.loadInfoFlowAd(
            context,
            AdConfigManager.getInstance().groMoreInfoFlow,
            callBack,
            width,
            height
        )
    }

    /**
     * 显示插屏广告
     */
    fun showInsertAd(
        context: Activity,
        callBack: RewardVideoAdCallBack?
    ) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        GroMorePlug.getInstance()?.showInsertFullAd(
            context,
            AdConfigManager.getInstance().groMoreNewInsert,
            callBack
        )
    }

    /**
     * 预加载视频广告、信息流
     *
     * @param rewardPosList      需要预加载的广告位Id
     *
     * @param parallelNum        并发加载数量
     * @param requestIntervalS   广告请求间隔，单位秒
     */
    fun preloadAds(
        activity: Activity,
        rewardPosList: List<String>,
        infoFlowPosList: List<String>,
        parallelNum: Int,
        requestIntervalS: Int
    ) {
        if (!AdConfig.OPEN_AD) {
            return
        }
        // Both position lists, the parallel count and the interval in seconds go through
        // unchanged, with no check here on empty lists or non-positive numbers.
        GroMorePlug.getInstance()?.preloadAds(
            activity, rewardPosList, infoFlowPosList,
            parallelNum, requestIntervalS
        )
    }

    /**
     * 释放信息流广告
     */
    fun releaseInfoFlowAd() {
        if (!AdConfig.OPEN_AD) {
            return
        }
        GroMorePlug.getInstance()?.releaseInfoFlowAd()
    }

    /**
     * 释放广告
     */
    fun release() {
        if (!AdConfig.OPEN_AD) {
            return
        }
        GroMorePlug.getInstance()?.release()
    }

}
