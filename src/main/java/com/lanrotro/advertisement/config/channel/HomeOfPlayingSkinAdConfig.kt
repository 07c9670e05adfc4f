package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

/**
 * HomeOfPlayingSkin 渠道广告配置
 */
class HomeOfPlayingSkinAdConfig : AdConfig() {

    // 开屏
    override val splash: String = "YOUR_SPLASH_SLOT_ID"

    // 穿山甲 appid
    override val groMoreAppId: String = "YOUR_GROMORE_APP_ID"
    // 穿山甲 开屏
    override val groMoreSplash: String = "YOUR_GROMORE_SPLASH_SLOT_ID"
    // 穿山甲 激励视频
    override val groMoreRewardVideo: String = "YOUR_GROMORE_REWARD_VIDEO_SLOT_ID"
    // 穿山甲 信息流 广告
    override val groMoreInfoFlow: String = "YOUR_GROMORE_INFO_FLOW_SLOT_ID"
    // 穿山甲 小横幅
    override val groMoreSmallBanner: String = "YOUR_GROMORE_SMALL_BANNER_SLOT_ID"
    // 穿山甲 新版插屏
    override val groMoreNewInsert: String = "YOUR_GROMORE_NEW_INSERT_SLOT_ID"

    // applog 获取 appid
    override val applogAppID: String = ""
}
