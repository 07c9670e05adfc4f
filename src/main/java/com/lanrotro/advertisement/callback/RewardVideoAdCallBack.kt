/*
 * Listeners must implement all five events; errors arrive as a message string.
 */
package com.lanrotro.advertisement.callback

/**
 * 激励视频 / 插屏广告回调
 */
interface RewardVideoAdCallBack {
    fun onAdShow()

    fun onAdComplete()

    fun onReward()

    fun onAdClicked()

    fun onError(msg: String)
}
