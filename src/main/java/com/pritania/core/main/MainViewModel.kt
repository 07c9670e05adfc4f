/*
 * Loads the common config from the backend in a coroutine tied to this ViewModel, so the call is
 * cancelled when the ViewModel is cleared. The request carries the install channel and the ad app
 * id. When the backend answers code 1 with a body, the body goes to ConfigStyleHelper.
 */
package com.pritania.core.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotro.advertisement.utils.ChannelHelper
import com.pritania.BaseApplication
import com.pritania.config.ConfigManager
import com.pritania.http.HttpConfig
import com.pritania.util.ConfigStyleHelper
import com.zhy.http.okhttp.OkHttpUtils
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MainViewModel : ViewModel() {

    /**
     * Fetches the common config and keeps it for ConfigStyleHelper. A failure leaves the stored
     * config as it was.
     */
    fun getCommonConfig() {
        viewModelScope.launch {
            try {
                // The Retrofit service is built anew on every call and reuses OkHttpUtils' client.
                // BASE_URL is read at this moment, so a host switch made earlier takes effect
                // here.
                val service = Retrofit.Builder()
                    .baseUrl(HttpConfig.BASE_URL)
                    .client(OkHttpUtils.getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(MainService::class.java)
                val map = hashMapOf<String, Any>(
                    "channel" to ChannelHelper.getChannel(BaseApplication.getAppContext()),
                    "appId" to ConfigManager.getInstance().getAD_ID()
                )
                val result = service.getCommonConfig(map)
                val bean = result.resultBody
                // Code 1 is success. Any other code, or an empty body, is dropped with no message,
                // as is any exception caught below.
                if (result.resultCode == 1 && bean != null) {
                    ConfigStyleHelper.saveCommonConfig(bean)
                }
            } catch (e: Exception) {
            }
        }
    }
}
