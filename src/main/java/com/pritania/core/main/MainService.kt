/*
 * Retrofit interface for a suspending GET of the common configuration; each map entry becomes a
 * query parameter.
 */
package com.pritania.core.main

import com.lanrotro.http.Result
import com.pritania.entity.CommonConfigBean
import com.pritania.http.HttpAPI
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MainService {
    @GET(HttpAPI.URL_GET_COMMON_CONFIG)
    suspend fun getCommonConfig(@QueryMap map: HashMap<String, Any>): Result<CommonConfigBean>
}
