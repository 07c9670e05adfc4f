/*
 * Every event is a no-op, so a subclass that overrides only some events silently drops the rest,
 * errors included.
 */
package com.lanrotro.advertisement.callback.impl

import com.lanrotro.advertisement.callback.RewardVideoAdCallBack

/**
 * 激励视频回调的空实现，调用方只覆写需要的方法
 */
open class RewardVideoAdCallBackImpls : RewardVideoAdCallBack {
    override fun onAdShow() {}

    override fun onAdComplete() {}

    override fun onReward() {}

    override fun onAdClicked() {}

    override fun onError(msg: String) {}
}
