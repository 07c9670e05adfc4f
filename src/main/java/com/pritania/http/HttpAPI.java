/*
 * Holds the server endpoint paths the app calls, as string constants with no behaviour or state.
 * Most are relative paths built from a few root segments (app/, config/, news/, user_exchange/) or
 * written out in full. MyHttpUtil's post, postWithToken, get and getWithToken prepend
 * HttpConfig.BASE_URL to any path that does not start with "http". For example, URL_LOGIN is
 * "app/appLogin" and is sent to BASE_URL + "app/appLogin". Some constants end in "/", "=" or
 * "?key=" so that the caller can append an id or a query value.
 */
package com.pritania.http;

public class HttpAPI {

    /**
     * Root segments for the constants below. Each ends in "/", so joining it to a name gives a
     * full path such as "app/" + "newSign" = "app/newSign". These must stay declared above every
     * constant that uses them, because Java rejects a forward reference by simple name in a static
     * field initializer.
     */
    public static final String URL_APP = "app/";
    public static final String URL_CONFIG = "config/";
    public static final String URL_NEWS = "news/";
    public static final String URL_USER_EXCHANGE = "user_exchange/";
    public static final String URL_SIGN = URL_APP + "newSign";
    public static final String URL_SUP_SIGN = URL_APP + "supNewSign";
    public static final String URL_EXCHANGE = URL_APP + "new_exchange";//兑换
    public static final String URL_GET_ACCOUNT_INFO = URL_APP + "getAccountInfo";
    public static final String URL_GET_HOT_WORDS = URL_APP + "getHotWords";//获取热词
    public static final String URL_GET_SIGN = URL_APP + "getNewSigns";//获取打卡信息

    public static final String URL_GET_NEW_COMER_WELFARE = URL_APP + "getNewcomerWelfare";
    public static final String URL_GET_NEW_COMER_WELFARE_STATUS = URL_APP + "getNewcomerWelfareStatus";
    public static final String URL_TAKE_INTEGRAL = URL_APP + "takeIntegral";
    public static final String GET_HIGH_PRICE_PRODUCT = URL_APP + "getHighPriceProduct";
    public static final String GET_RANDOM_TOWER_PRODUCT = URL_APP + "getRandomTowerProduct";

    public static final String URL_GET_VERSION_INFO = URL_APP + "getVersionInfo";//获取版本信息
    /**
     * Unlike its neighbours, this one already starts with HttpConfig.BASE_URL and ends with
     * "keyword=". Callers append the search term right after it, so it must not be passed through
     * a helper that would prefix the base a second time.
     */
    public static final String URL_SEARCH = HttpConfig.BASE_URL + URL_APP + "getActivityById?keyword=";//搜索
    public static final String URL_GET_RANDOM_IMG = URL_CONFIG + "randomImg";//随机获取图片
    public static final String URL_GET_LAST_DRAW_INFO = URL_USER_EXCHANGE + "getLastDrawInfo";

    /**
     * Address endpoints add a "user-address/" segment under app/, giving paths such as
     * "app/user-address/saveAddress".
     */
    public static final String URL_SAVE_ADDRESS = URL_APP + "user-address/saveAddress";
    public static final String URL_DEFAULT_ADDRESS = URL_APP + "user-address/getUserDefaultAddress";
    /**
     * These paths end in "/", so a value the caller appends becomes the last path segment.
     * Appending 42 here gives "app/user-address/getUserAddressById/42".
     */
    public static final String URL_GET_USER_ADDRESS_BY_ID = URL_APP + "user-address/getUserAddressById/";
    public static final String URL_DELETE_USER_ADDRESS_BY_ID = URL_APP + "user-address/deleteUserAddressById/";
    public static final String URL_GET_USER_ADDRESS = URL_APP + "user-address/getUserAddress/";
    /**
     * TokenInterceptor posts to this path when it logs in again after an expired-token response.
     * It goes through MyHttpUtil.post, which sends no token header.
     */
    public static final String URL_LOGIN = URL_APP + "appLogin";
    public static final String URL_SPRINT_RECORD = URL_APP + "sprintRecord";
    /**
     * These two use their own roots instead of the shared prefixes, so they resolve directly under
     * the base address. Changing URL_APP or URL_CONFIG does not affect them.
     */
    public static final String GET_CLOCK_IN_INFO = "daka/get_cache_pifu";
    public static final String GET_CARDS = "card/get_cache_cards";
    public static final String URL_ADD_COLLECT = URL_APP + "addCollect";
    public static final String URL_CANCEL_COLLECT = URL_APP + "cancelCollect";
    public static final String URL_GET_THIRD_ACCOUNT_INFO = URL_APP + "getThirdAccountInfo";
    public static final String URL_GET_HELP_INFO = URL_USER_EXCHANGE + "getHelpInfo";
    public static final String URL_READ_BIDDING_INFO = URL_APP + "readBiddingInfo";
    public static final String URL_EXCHANGE_CARD_NUM = URL_APP + "exchangeCardNum";
    /**
     * This is the only path on the news/ root.
     */
    public static final String URL_ADD_READ_COUNT = URL_NEWS + "add_read_count";
    public static final String URL_GET_BIDDING_INFO = URL_APP + "getBiddingInfo";
    public static final String URL_MIGRATE_ACCOUNT = URL_APP + "migrateAccount";
    public static final String URL_GET_LOST_INFO = URL_APP + "getLostInfo";
    public static final String URL_JUMP_RANKING = URL_USER_EXCHANGE + "newJumpRanking";

    public static final String URL_NEW_ORDER_BY_ID = URL_APP + "getNewOrderById";
    public static final String URL_GET_CARD_LIST = URL_APP + "getCardList";
    public static final String URL_GIVE_UP_SUP = URL_APP + "newGiveUpSupSign";

    public static final String URL_BIDDING_SUCCESS = URL_APP + "getBiddingSuccessList";
    /**
     * The path ends in "?pkg=", so the caller appends the package value as the query.
     * URL_GET_GAME_CONFIG follows the same pattern with "?type=". Both are meant for plain GET
     * calls, whose query comes from the url itself.
     */
    public static final String URL_GET_PRELOAD_CONFIG = URL_CONFIG + "get_preload_config?pkg=";
    public static final String URL_ADD_JUMP_RANKING = URL_USER_EXCHANGE + "newAddJump";
    public static final String URL_RECEIVE_HIT_PRODUCT = URL_APP + "receiveHitProduct";
    public static final String URL_BIDDING_RECEIVE = URL_APP + "receiveBiddingProduct";
    public static final String URL_HAS_TOWER_COUNT = URL_USER_EXCHANGE + "hasTowerCountAndReminder";
    public static final String URL_TAKE_DRAW = URL_APP + "takeDraw";
    public static final String URL_GET_BIDDING = URL_APP + "bidding";
    public static final String URL_GET_BIDDING_PRODUCT = URL_APP + "getBiddingProductList";
    public static final String URL_OUT_BIDDING_INFO = URL_APP + "getOutBiddingInfo";
    /**
     * Endpoints on user_exchange/ and app/ are interleaved throughout this class. The root of each
     * constant must be read from its own initializer, not inferred from its neighbours.
     */
    public static final String URL_UPDATE_QUEUE_STATUS = URL_USER_EXCHANGE + "updateQueueStatus";
    public static final String URL_CAN_POP_TOWER = URL_APP + "canPopTower";
    public static final String URL_RECEIVE_REWARD = URL_USER_EXCHANGE + "receiveNew";
    public static final String URL_RECEIVE_OLDER_REWARD = URL_USER_EXCHANGE + "receiveOld";
    public static final String URL_FRIEND_HELP = URL_USER_EXCHANGE + "newFriendHelp";
    public static final String URL_USE_SPRINT_CARD = URL_USER_EXCHANGE + "newUseSprintCard";
    public static final String URL_TO_RANKING = URL_APP + "toNewQueueRanking";
    public static final String URL_GET_SPRINT_CARD_RECORD = URL_USER_EXCHANGE + "getSprintCardRecord";

    public static final String URL_HELP_LIST = URL_USER_EXCHANGE + "helpList";
    public static final String URL_GET_RECEIVING_ORDER = URL_USER_EXCHANGE + "getReceivingOrder";

    public static final String URL_GET_LAST_QUEUE_INFO = URL_USER_EXCHANGE + "getLastQueueInfo";
    public static final String URL_GET_LAST_EXCHANGE_FRAGMENT = URL_USER_EXCHANGE + "getLastExchangeFragment";
    public static final String URL_GET_EXCHANGE_FRAGMENT = URL_USER_EXCHANGE + "getExchangeFragment";
    public static final String URL_DRAW_FRAGMENT = URL_USER_EXCHANGE + "drawFragment";
    public static final String URL_GET_FRAGMENT_RECORD = URL_USER_EXCHANGE + "getFragmentRecord";
    public static final String URL_GET_USER_DRAW_COUNT = URL_USER_EXCHANGE + "getUserDrawCount";
    public static final String URL_GET_EXCHANGE_LIST = URL_USER_EXCHANGE + "getNewExchangeAllList";
    public static final String URL_GET_OLDER_EXCHANGE_LIST = URL_USER_EXCHANGE + "getOlderExChangeList";
    public static final String URL_GET_EXCHANGE_BY_ID = URL_USER_EXCHANGE + "getNewExchangeById";
    public static final String URL_TO_EXCHANGE_ENTITY_GOODS = URL_USER_EXCHANGE + "toNewWelfareExchange";
    public static final String GET_WELFARE_EXCHANGE_ORDER = URL_USER_EXCHANGE + "getWelfareExchangeOrder";
    public static final String UPDATE_WELFARE_EXCHANGE_ORDER = URL_USER_EXCHANGE + "updateWelfareExchangeOrder";
    public static final String UPDATE_MINI_FAMILY_ORDER = URL_USER_EXCHANGE + "updateMiniFamilyOrder";
    public static final String URL_SHOW_AD = URL_CONFIG + "showNewAd";
    public static final String URL_GET_UNREAD_WISH = URL_APP + "hasUnreadWish";
    public static final String URL_GET_WISHES_LIST = URL_APP + "getWishesList";
    public static final String URL_ADD_WISHES = URL_APP + "addWishes";
    public static final String URL_REDUCE_INTEGRAL = URL_APP + "reduceIntegral";
    public static final String URL_ADD_ACTIVITY = URL_APP + "addActivity";
    public static final String URL_GET_USER_ACTIVITY = URL_APP + "getUserActivity";
    public static final String URL_GET_SKIN_INTEGRAL_ACTIVITIES = URL_APP + "getSkinNewIntegralActivities";
    public static final String URL_GET_INTEGRAL_ACTIVITIES = URL_APP + "getNewIntegralActivities";
    public static final String URL_NEW_EXCHANGE_ORDER = URL_APP + "getNewExchangeOrderList";
    public static final String URL_GET_HAS_OLD_RECORD = URL_USER_EXCHANGE + "hasOldRecord";
    public static final String URL_GET_KNAPSACK_INFO = URL_USER_EXCHANGE + "getKnapsackInfo";//获取实物背包信息
    public static final String URL_GET_PRAISIES = URL_APP + "getPraisies";//赞一赞
    public static final String URL_GET_SKIN_INTEGRAL_TYPE = URL_APP + "getSkinIntegralCacheType";//实物兑换列表
    public static final String URL_GET_INTEGRAL_INFO = URL_APP + "getIntegralInfo";//中心枢纽积分信息
    public static final String URL_GET_ENTITY_INTEGRAL_ACTIVITIES = URL_APP + "getSkinNewIntegralActivities";//实物中心枢纽
    public static final String URL_GET_ENTITY_INTEGRAL_TYPE = URL_APP + "getIntegralCacheType";//实物兑换类型


    /**
     * 中心枢纽
     */
    public static final String GET_FRAGMENT_ORDER = URL_APP + "getFragmentOrder";
    /**
     * The fragment-order pair, like the welfare and mini-family order pairs on user_exchange/,
     * splits into a get path and an update path. Callers fetch with one and write back with the
     * other.
     */
    public static final String UPDATE_FRAGMENT_ORDER = URL_APP + "updateFragmentOrder";
    public static final String ADD_HIT_RECORD = URL_APP + "addHitRecord";
    public static final String GET_HIT_RECORD = URL_APP + "getHitRecord";
    /**
     * This one and GET_MINI_FAMILY_ORDER sit on user_exchange/, while the entries around them use
     * app/.
     */
    public static final String HAS_TOWER_POP = URL_USER_EXCHANGE + "hasTowerPop";
    public static final String INVITED_USER = URL_APP + "invitedUser";
    public static final String HAS_NEW_INVITED_USER = URL_APP + "hasNewInvitedUser";
    public static final String GET_INVITED_USER = URL_APP + "getInvitedUser";
    public static final String GET_MINI_FAMILY_ORDER = URL_USER_EXCHANGE + "getMiniFamilyOrder";
    public static final String MINI_EXCHANGE_SKIN_GOODS = URL_USER_EXCHANGE + "toNewMiniFamilyExchange";
    public static final String URL_GET_INTEGRAL_TYPE = URL_APP + "getSkinIntegralCacheType";
    public static final String GET_INVITE_CODE = URL_APP + "getInvitedCode";
    public static final String GET_INVITED_USER_LIST = URL_APP + "getInvitedUserList";
    public static final String GET_INVITE_INFO = URL_APP + "getInvitedInfo";
    /**
     * The customer/ paths have no shared prefix constant and are spelled out in full. Renaming
     * that root means editing all four strings.
     */
    public static final String CUSTOMER_SERVICE = "customer/commitInfo";
    public static final String CUSTOMER_SERVICE_RECORD = "customer/getCommitList";
    public static final String CUSTOMER_SERVICE_REPLY = "customer/reply";
    public static final String CUSTOMER_SERVICE_REPLY_INFO = "customer/replyList";
    public static final String URL_GET_COMMON_CONFIG = URL_CONFIG + "getCommonConfig";

    public static final String URL_GET_OUT_TIME_FRAGMENT_RECORD = URL_USER_EXCHANGE + "getOutTimeFragmentRecord";
    public static final String URL_GET_OUT_TIME_FRAGMENT = URL_USER_EXCHANGE + "getOutTimeFragmentRecordByBatchId";
    /**
     * Both keep-alive entries are on config/, next to URL_SHOW_AD and URL_GET_COMMON_CONFIG.
     */
    public static final String URL_KEEP_ALIVE_CONFIG = URL_CONFIG + "keepConfig";
    public static final String URL_SAVE_KEEP_AD_RECORD = URL_CONFIG + "saveKeepAdRecord";
    public static final String URL_GET_GAME_CONFIG = URL_APP + "gameConfig?type=";
    /**
     * The snapUpNew/ paths are also spelled out in full, without a prefix constant, and resolve
     * directly under the base address.
     */
    public static final String GET_SNAP_UP_NEW_DETAIL = "snapUpNew/getNewDetails";
    public static final String TAKE_SNAP_UP_DRAW = "snapUpNew/takeDrawNew";
}
