package com.lanrotro.advertisement.config.channel

import com.lanrotro.advertisement.config.AdConfig

/**
 * V10God 渠道广告配置 (ids left empty, as in AdConfig)
 */
class V10GodAdConfig : AdConfig()
