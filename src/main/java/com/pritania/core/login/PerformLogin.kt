/*
 * Posts the login parameters to the server while a loading dialog is shown. On success it stores
 * the user, token, activity and score locally, refreshes the application's copies and announces
 * the login on the event bus. The result reaches the caller through the view model's isLogin
 * LiveData: true on success, and false on a request error or an exception while starting the
 * request.
 */
package com.pritania.core.login

import android.content.Context
import com.lanrotro.advertisement.ecpm_event.EcpmEventHelper
import com.lanrotro.cache.active.SpActive
import com.lanrotro.cache.score.SpScore
import com.lanrotro.http.ClassCallBack
import com.lanrotro.http.Result
import com.lanrotro.toast.ToastUtil
import com.pritania.BaseApplication
import com.pritania.cache.token.SpToken
import com.pritania.cache.user.SpUser
import com.pritania.cache.user.UserInfoEntity
import com.pritania.dialog.LoadingDialog
import com.pritania.entity.LoginBean
import com.pritania.event.EventBusHelper
import com.pritania.event.LoginStatusEvent
import com.pritania.http.HttpAPI
import com.pritania.http.MyHttpUtil
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import okhttp3.Call

fun performLogin(
    entity: ThreePlatformUserInfoEntity,
    context: Context,
    model: LoginViewModel
) {
    try {
        // The parameters are built with the application context, and the passed context is used
        // only for the dialog.
        val map = LoginUtil.getLoginParameter(entity, BaseApplication.getAppContext())
        val dialog = LoadingDialog(context)
        dialog.show()

        MyHttpUtil.post(
            HttpAPI.URL_LOGIN,
            map
        ).execute(object : ClassCallBack<Result<LoginBean?>?>() {

            override fun onError(call: Call, e: Exception, id: Int) {
                // Both callbacks cancel the dialog before anything else, so it is closed however
                // the request ends.
                dialog.cancel()
                ToastUtil.show(e.message)
                model.isLogin().value = false
            }

            override fun onResponse(response: Result<LoginBean?>?, id: Int) {
                dialog.cancel()

                // A null response leaves isLogin unchanged and shows no message.
                if (response == null) return

                // Only resultCode 1 with a body counts as success; any other result shows the
                // server message and, unlike onError, leaves isLogin untouched.
                if (response.resultCode == 1 && response.resultBody != null) {
                    // The avatar and platform come from the third-party profile, not from the
                    // server response.
                    SpUser.saveUserInfo(
                        UserInfoEntity(
                            response.resultBody!!.uid,
                            response.resultBody!!.regTime,
                            response.resultBody!!.name,
                            response.resultBody!!.telephone,
                            entity.iconUrl,
                            entity.loginPlatform
                        )
                    )
                    // The token must be saved before SpToken.getToken() is read on the next line,
                    // or the ad event helper would get the previous value.
                    SpToken.saveToken(response.resultBody!!.token)

                    EcpmEventHelper.updateToken(SpToken.getToken())
                    SpActive.saveActive(response.resultBody!!.activity)
                    // Each value is saved first, and only then is the application told to update,
                    // so it reads the new active and score values.
                    BaseApplication.updateActive()
                    SpScore.saveScore(response.resultBody!!.integral)
                    BaseApplication.updateScore()

                    EventBusHelper.post(LoginStatusEvent(true))
                    model.isLogin().value = true
                } else {
                    ToastUtil.show(response.resultMsg)
                }
            }
        })
    } catch (e: Exception) {
        // Reached only by exceptions thrown while building the map, showing the dialog or starting
        // the request; no toast is shown here.
        model.isLogin().value = false
    }
}
