/*
 * Both events do nothing; without an override, a failure message is silently dropped.
 */
package com.lanrotro.advertisement.callback.impl

import com.lanrotro.advertisement.callback.SplashAdCallBack

/**
 * 开屏回调的空实现，调用方只覆写需要的方法
 */
open class SplashAdCallBackImpls : SplashAdCallBack {
    override fun onAdDismissed() {}

    override fun onError(msg: String) {}
}
