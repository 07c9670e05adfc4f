package com.lanrotro.advertisement.callback

/**
 * Banner 广告回调
 */
interface BaseAdCallBack
