/*
 * Builds the form parameters for the login request from a third-party account profile plus app,
 * channel and device identifiers. performLogin posts the returned map. A device lookup that throws
 * is printed and its key is left out, and the map is still returned.
 */
package com.pritania.core.login

import android.content.Context
import android.text.TextUtils
import com.lanrotro.advertisement.utils.ChannelHelper
import com.lanrotro.advertisement.utils.MD5
import com.lanrotro.advertisement.utils.UuidHelper
import com.lanrotro.umeng.OaidHelper
import com.pritania.config.ConfigManager
import com.pritania.plugs.login.LoginPlatform
import com.pritania.plugs.login.ThreePlatformUserInfoEntity

object LoginUtil {

    @JvmStatic
    fun getLoginParameter(entity: ThreePlatformUserInfoEntity, context: Context): HashMap<String, String> {
        val map = HashMap<String, String>()
        // The account id goes under the wxId key for every platform, not only WeChat.
        map["wxId"] = entity.id
        map["name"] = entity.name
        map["imgUrl"] = entity.iconUrl

        // Any platform other than these three adds no type key at all.
        when (entity.loginPlatform) {
            LoginPlatform.Wechat -> {
                map["type"] = "1"
            }

            LoginPlatform.QQ -> {
                map["type"] = "2"
            }

            LoginPlatform.Tourist -> {
                map["type"] = "3"
            }

            else -> {}
        }

        map["appId"] = ConfigManager.getInstance().getAD_ID()
        map["channel"] = ChannelHelper.getChannel(context)

        // childChannel is added only when the sub-channel is non-empty, so the server gets no key
        // rather than an empty value.
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(context))) {
            map["childChannel"] = ChannelHelper.getSubChannel(context)
        }

        // Each identifier has its own try, so an exception from one lookup is printed and the
        // remaining identifiers are still added.
        try {
            val imei: String = UuidHelper.getImei(context)
            if (!TextUtils.isEmpty(imei)) {
                // Only the MD5 digest of the IMEI is sent, while the OAID and Android ID below are
                // sent as read.
                map["imei"] = MD5.getMd5(imei)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val oaid = OaidHelper.getOaid(context)
            if (!TextUtils.isEmpty(oaid)) {
                map["oaid"] = oaid
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val androidId = UuidHelper.getAndroidId(context)
            if (!TextUtils.isEmpty(androidId)) {
                map["androidId"] = androidId
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return map
    }
}
