/*
 * Turns each response body into the subclass's declared type with Gson.
 */
package com.lanrotro.http

import com.google.gson.Gson
import com.zhy.http.okhttp.callback.Callback
import okhttp3.Response
import java.lang.reflect.ParameterizedType

/**
 * Callback whose response is the JSON body mapped to the type argument the subclass gives, e.g.
 * `new ClassCallBack<Result<LoginBean>>() {…}`. Subclasses implement onError and onResponse.
 */
abstract class ClassCallBack<T> : Callback<T>() {

    override fun parseNetworkResponse(response: Response, id: Int): T {
        // T comes from the runtime class's direct superclass, so that class must name the type
        // itself; one level further down the cast throws.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        return Gson().fromJson(response.body!!.string(), type)
    }
}
