/*
 * Listeners learn when the splash ad is dismissed or fails, with a message.
 */
package com.lanrotro.advertisement.callback

/**
 * 开屏广告回调
 */
interface SplashAdCallBack {
    fun onAdDismissed()

    fun onError(msg: String)
}
