/*
 * Supplies an OkHttp logging interceptor that also triggers an automatic re-login. At BODY level
 * every logged line passes through the lambda, and a line containing the expired-token text starts
 * a login. That login reuses the stored user's identity when SpUser reports one, or otherwise
 * builds a tourist identity from the device id and a generated uid. login posts to URL_LOGIN, and
 * on a successful result it stores the user, the token and the score, then passes the token on to
 * EcpmEventHelper.
 */
package com.pritania.http;

import android.text.TextUtils;

import com.lanrotro.advertisement.ecpm_event.EcpmEventHelper;
import com.lanrotro.advertisement.utils.ChannelHelper;
import com.lanrotro.cache.score.SpScore;
import com.lanrotro.http.ClassCallBack;
import com.lanrotro.http.Result;
import com.pritania.BaseApplication;
import com.pritania.cache.token.SpToken;
import com.pritania.cache.user.SpUser;
import com.pritania.cache.user.UserInfoEntity;
import com.pritania.core.login.LoginUtil;
import com.pritania.entity.LoginBean;
import com.pritania.plugs.login.LoginPlatform;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.pritania.util.CommonUtil;
import com.pritania.util.DeviceUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.logging.HttpLoggingInterceptor;

public class TokenInterceptor {

    public HttpLoggingInterceptor interceptor() {
        // Watches logged response bodies for an expired-token message and logs in again
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
            try {
                // The check reads logged text, so it only fires because the level is set to BODY
                // below. The request that failed is not repeated here; only calls built after the
                // new token is saved carry it.
                if (message.contains("token失效")) {
                    if (SpUser.checkLogin()) {
                        login(new ThreePlatformUserInfoEntity(
                                SpUser.getUserInfo().getUid(),
                                SpUser.getUserInfo().getName(),
                                SpUser.getUserInfo().getIconUrl(),
                                SpUser.getUserInfo().getLoginPlatform()
                        ));
                    } else {
                        login(new ThreePlatformUserInfoEntity(
                                DeviceUtils.getDeviceId(BaseApplication.getAppContext()),
                                CommonUtil.genUid(),
                                "http://static.example/static/head/black_head.png",
                                LoginPlatform.Tourist
                        ));
                    }
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed so that logging carries on.
                e.printStackTrace();
            }

        });
        // Without BODY level, response bodies are never logged and the expired-token text is never
        // seen.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    private void login(ThreePlatformUserInfoEntity entity) {
        HashMap<String, String> loginParameter = LoginUtil.getLoginParameter(entity, BaseApplication.getAppContext());
        // The sub-channel is sent only when it is non-empty.
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(BaseApplication.getAppContext()))) {
            loginParameter.put("childChannel", ChannelHelper.getSubChannel(BaseApplication.getAppContext()));
        }
        MyHttpUtil.post(HttpAPI.URL_LOGIN, loginParameter)
                .execute(new ClassCallBack<Result<LoginBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Result<LoginBean> result, int id) {
                        // Only result code 1 with a non-null body updates storage. Any other
                        // result changes nothing.
                        if (result.getResultCode() == 1) {
                            if (result.getResultBody() != null) {
                                // The icon and platform come from the entity, not from the
                                // response, so a tourist keeps the fixed placeholder icon.
                                SpUser.saveUserInfo(new UserInfoEntity(
                                        result.getResultBody().getUid(),
                                        result.getResultBody().getRegTime(),
                                        result.getResultBody().getName(),
                                        result.getResultBody().getTelephone(),
                                        entity.getIconUrl(),
                                        entity.getLoginPlatform()
                                ));
                                // The token must be saved first, because the next line reads it
                                // back through SpToken.getToken.
                                SpToken.saveToken(result.getResultBody().getToken());
                                EcpmEventHelper.updateToken(SpToken.getToken());
                                SpScore.saveScore(result.getResultBody().getIntegral());
                                BaseApplication.updateScore();
                            }
                        }
                    }
                });
    }
}
