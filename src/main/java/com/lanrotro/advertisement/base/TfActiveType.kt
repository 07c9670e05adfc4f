/*
 * Declaration order follows the rule codes 1, 2 and 3, so CPM comes first.
 */
package com.lanrotro.advertisement.base

/**
 * 投放激活的检测方式: 1 cpm; 2 LTV 与激励视频数量; 3 总 LTV
 */
enum class TfActiveType {
    CPM, LTV_AND_COUNT, LTV
}
