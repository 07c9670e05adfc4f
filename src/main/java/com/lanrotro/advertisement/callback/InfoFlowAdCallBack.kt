package com.lanrotro.advertisement.callback

/**
 * 信息流广告回调
 */
interface InfoFlowAdCallBack
