/*
 * Chooses the AdConfig subclass that matches the app field, so the ad ids used follow whichever
 * app is set.
 */
package com.lanrotro.advertisement.config

import com.lanrotro.advertisement.config.channel.FullSkinBossAdConfig
import com.lanrotro.advertisement.config.channel.FunnySkinGrabAdConfig
import com.lanrotro.advertisement.config.channel.GameBoxAdConfig
import com.lanrotro.advertisement.config.channel.HomeOfPlayingSkinAdConfig
import com.lanrotro.advertisement.config.channel.QuYouXiaAdConfig
import com.lanrotro.advertisement.config.channel.V10GodAdConfig

object AdConfigManager {

    @JvmField
    var app = APP.QuYouXia

    @JvmStatic
    fun getInstance(): AdConfig = when (app) {
        APP.QuYouXia -> QuYouXiaAdConfig()
        APP.FullSkinBoss -> FullSkinBossAdConfig()
        APP.GameBox -> GameBoxAdConfig()
        APP.V10God -> V10GodAdConfig()
        APP.FunnySkinGrab -> FunnySkinGrabAdConfig()
        APP.HomeOfPlayingSkin -> HomeOfPlayingSkinAdConfig()
    }
}
