package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

/**
 * QuYouXia 渠道广告配置 (ids left empty, as in AdConfig)
 */
class QuYouXiaAdConfig : AdConfig()
