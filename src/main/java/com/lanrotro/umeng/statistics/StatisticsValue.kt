package com.lanrotro.umeng.statistics

// 放友盟的 上报变量: the values are the event ids sent to Umeng; renaming one splits its statistics
// from earlier data.
object StatisticsValue {
    /** 点击首页 搜索  */
    const val INDEX_SEARCH = "index_search"

    /** 点击首页 一条线  */
    const val INDEX_ONE_LINE = "index_one_line"

    /** 点击首页 集卡片  */
    const val INDEX_CARD_COLLECT = "index_card_collect"

    /** 点击首页 签到  */
    const val INDEX_CLOCK_IN = "index_clock_in"

    /** 搜索  */
    const val SEARCH = "search"

    /** 首页 集卡片 点击广告  */
    const val REWARD_AD_CARD_COLLECT = "reward_ad_card_collect"

    /** 首页 签到 点击广告  */
    const val REWARD_AD_CLOCK_IN = "reward_ad_clock_in"

    /** 签到十天  */
    const val CLOCK_IN_TEN_DAYS = "clock_in_ten_days"

    /** 首页 一条线 点击广告  */
    const val REWARD_AD_ONE_LINE = "reward_ad_one_line"

    /** 首页 新用户  */
    const val INDEX_NEW_USER = "index_new_user"

    /** 打开新用户福利  */
    const val OPEN_NEW_USER_WELFARE = "open_new_user_welfare"

    /** 进入新用户福利  */
    const val ENTER_NEW_USER_WELFARE = "enter_new_user_welfare"

    /** 离开新用户福利  */
    const val LEAVE_NEW_USER_WELFARE = "leave_new_user_welfare"

    /** 看广告领取奖励  */
    const val AD_REWARD = "ad_reward"

    /** 挽留 看广告领取奖励  */
    const val RETAINED_AD_REWARD = "retained_ad_reward"

    /** 游戏列表 集卡片  */
    const val GAME_LIST_CARD_COLLECT = "game_list_card_collect"

    /** 游戏列表 签到  */
    const val GAME_LIST_CLOCK_IN = "game_list_clock_in"

    /** 游戏列表 一条线  */
    const val GAME_LIST_ONE_LINE = "game_list_one_line"

    /** 游戏列表 幸运转盘  */
    const val GAME_LIST_LUCK_WHEEL = "game_list_luck_wheel"

    /** 集卡片  */
    const val CARD_COLLECT = "card_collect"

    /** 抽奖  */
    const val LUCK_DRAW = "luck_draw"

    /** 抽奖 看广告  */
    const val REWARD_AD_LUCK_DRAW = "reward_ad_luck_draw"

    /** 获取策略  */
    const val GET_STRATEGY = "get_strategy"

    /** 进入排行榜  */
    const val ENTER_RANKING = "enter_ranking"

    /** 进入排行榜 抽奖页  */
    const val ENTER_RANKING_FRAGMENT_DRAW = "enter_ranking_fragment_draw"

    /** 排行榜 看视频参与活动  */
    const val RANKING_WATCH_REWARD_VIDEO_ONCE = "ranking_watch_reward_video_once"

    /** 排行榜 抽奖页  */
    const val RANKING_FRAGMENT_DRAW = "ranking_fragment_draw"

    /** 首页 排行榜通知弹窗  */
    const val MAIN_RANKING_NOTICE_DIALOG = "main_ranking_notice_dialog"

    /** 首页 排行榜通知弹窗 点击继续  */
    const val MAIN_RANKING_NOTICE_CLICK_CONTINUE = "main_ranking_notice_click_continue"

    /** 进入兑换记录（有记录）  */
    const val ENTER_EXCHANGE_RECORD_HAVE_RECORD_ONCE = "enter_exchange_record_have_record_once"

    /** 点击兑换记录条目  */
    const val CLICK_EXCHANGE_RECORD_ITEM = "click_exchange_record_item"

    /** 进入兑换成功弹窗  */
    const val ENTER_EXCHANGE_SUCCESS_DIALOG = "enter_exchange_success_dialog"

    /** 兑换商品  */
    const val EXCHANGE_GOODS = "exchange_goods"

    /** 兑换成功 去查看  */
    const val EXCHANGE_SUCCESS_TO_CHECK = "exchange_success_to_check"

    /** 兑换成功 关闭  */
    const val EXCHANGE_SUCCESS_TO_DISMISS = "exchange_success_to_dismiss"

    /** 零元竞拍 看广告  */
    const val REWARD_AD_ZERO_BIDDING = "reward_ad_zero_bidding"

    /** 答题 看广告  */
    const val REWARD_AD_DA_TI = "reward_ad_da_ti"

    /** 游戏列表 答题  */
    const val GAME_LIST_DA_TI = "game_list_da_ti"

    /** 游戏列表 秒杀  */
    const val GAME_LIST_MIAO_SHA = "game_list_miao_sha"

    /** 保活 激励视频广告 完成  */
    const val REWARD_AD_COMPLETE_KEEP_ALIVE = "reward_ad_complete_keep_alive"

    /** 保活 激励视频广告 关闭  */
    const val REWARD_AD_CLOSE_KEEP_ALIVE = "reward_ad_close_keep_alive"

    /** 保活 激励视频广告 展示失败  */
    const val REWARD_AD_ERROR_KEEP_ALIVE = "reward_ad_error_keep_alive"

    /** 保活 激励视频广告 展示  */
    const val REWARD_AD_SHOW_KEEP_ALIVE = "reward_ad_show_keep_alive"

    /** 保活 插屏广告 完成  */
    const val INSERT_AD_COMPLETE_KEEP_ALIVE = "insert_ad_complete_keep_alive"

    /** 保活 插屏广告 关闭  */
    const val INSERT_AD_CLOSE_KEEP_ALIVE = "insert_ad_close_keep_alive"

    /** 保活 插屏广告 展示失败  */
    const val INSERT_AD_ERROR_KEEP_ALIVE = "insert_ad_error_keep_alive"

    /** 保活 插屏广告 展示  */
    const val INSERT_AD_SHOW_KEEP_ALIVE = "insert_ad_show_keep_alive"

    /** 活跃不足 新用户福利 进入活跃页  */
    const val ENTER_ACTIVE_PAGE_ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE =
        "enter_active_page_active_not_enough_new_user_welfare"

    /** 活跃不足 新用户福利  */
    const val ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE = "active_not_enough_new_user_welfare"

    /** 关闭 活跃不足 新用户福利  */
    const val CLOSE_ACTIVE_NOT_ENOUGH_NEW_USER_WELFARE =
        "close_active_not_enough_new_user_welfare"

    /** 展示新用户福利 SVGA 动画  */
    const val SHOW_NEW_USER_WELFARE_SVGA = "show_new_user_welfare_svga"

    /** 投放激活报活  */
    const val TOU_FANG_REPORT_ACTIVE = "tou_fang_report_active"

    /** 首页 点击悬浮按钮 去抽奖  */
    const val CLICK_INDEX_FLOAT_SHOW_GO_DRAW = "click_index_float_go_draw"

    /** 首页 点击悬浮按钮 抽奖页  */
    const val CLICK_INDEX_FLOAT_SHOW_DRAW_FRAGMENT = "click_index_float_draw_fragment"

    /** 首页 悬浮按钮展示 去抽奖  */
    const val INDEX_FLOAT_SHOW_GO_DRAW = "index_float_show_go_draw"

    /** 首页 悬浮按钮展示 抽奖页  */
    const val INDEX_FLOAT_SHOW_DRAW_FRAGMENT = "index_float_show_draw_fragment"

    /** 进入保活  */
    const val ENTER_KEEP_ALIVE = "enter_keep_alive"
}
