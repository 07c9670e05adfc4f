/*
 * Runs the sign-in flow over HTTP. A GET reads whether today is signed, and a POST signs when it
 * is not. Success on either path moves ball 6 in BallManager and posts a BallStatusEvent. Both
 * public entry points take this same path. Every branch, including network errors and result codes
 * other than 1, ends by calling callBack.onCall exactly once.
 */
package com.pritania.util;

import android.app.Activity;

import com.lanrotro.http.ClassCallBack;
import com.lanrotro.http.Result;
import com.pritania.BaseActivity;
import com.pritania.common.BallManager;
import com.pritania.event.BallStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Today's sign-in. A signed day makes the sign-in ball (6) ready to collect. The callback runs in
 * every case, signed or not, so whatever follows it always runs.
 */
public class SignHelper {
    private static final int SIGN_BALL = 6;

    public interface SignCallBack {
        void onCall();
    }

    /**
     * Signs today on the main screen, unless it is signed already.
     */
    public static void openSignAtMain(Activity activity, SignCallBack callBack) {
        signToday(callBack);
    }

    /**
     * Reads today's sign-in and signs it when it isn't yet (the sign-in ball's "立即签到").
     */
    public static void querySignData(BaseActivity activity, SignCallBack callBack) {
        signToday(callBack);
    }

    private static void signToday(SignCallBack callBack) {
        MyHttpUtil.getWithToken(HttpAPI.URL_GET_SIGN, new HashMap<>()).execute(new ClassCallBack<Result<SignData>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onCall();
            }

            @Override
            public void onResponse(Result<SignData> result, int id) {
                // Only result code 1 together with a body counts as a usable answer. Anything else
                // skips signing, and the callback runs without touching the ball.
                if (result == null || result.getResultCode() != 1 || result.getResultBody() == null) {
                    callBack.onCall();
                } else if (result.getResultBody().todaySign) {
                    onSigned(callBack);
                } else {
                    sign(callBack);
                }
            }
        });
    }

    private static void sign(SignCallBack callBack) {
        MyHttpUtil.postWithToken(HttpAPI.URL_SIGN, new HashMap<>()).execute(new ClassCallBack<Result<Object>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onCall();
            }

            @Override
            public void onResponse(Result<Object> result, int id) {
                // Only result code 1 counts as signed; this answer needs no body.
                if (result != null && result.getResultCode() == 1) {
                    onSigned(callBack);
                } else {
                    callBack.onCall();
                }
            }
        });
    }

    private static void onSigned(SignCallBack callBack) {
        // Only status 0 is moved to 1. A ball at any other status is left alone, and no event is
        // posted for it.
        if (BallManager.getInstance().getBallStatus(SIGN_BALL) == 0) {
            BallManager.getInstance().saveBallStatus(SIGN_BALL, 1);
            // Posted only when the status actually changed.
            EventBusHelper.post(new BallStatusEvent());
        }
        callBack.onCall();
    }

    /** URL_GET_SIGN's answer: whether today is signed. */
    private static class SignData {
        /**
         * Defaults to false, so an answer without the field is treated as not signed, and the POST
         * follows.
         */
        private boolean todaySign;
    }
}
