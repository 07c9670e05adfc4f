/*
 * Lists the apps whose ad settings AdConfigManager can select.
 */
package com.lanrotro.advertisement.config

/**
 *  desc : app名称,用于区分各渠道配置
 */
enum class APP {
    QuYouXia, FullSkinBoss, GameBox, V10God, FunnySkinGrab,HomeOfPlayingSkin
}
