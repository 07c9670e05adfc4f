package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

/**
 * GameBox 渠道广告配置 (ids left empty, as in AdConfig)
 */
class GameBoxAdConfig : AdConfig()
