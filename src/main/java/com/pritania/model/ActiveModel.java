/*
 * A singleton that changes or reads the user's activity points through two backend calls, both
 * answered by ActiveResult. On code 1 with a body, it saves the number in SpActive, refreshes the
 * shown value through BaseApplication and only then calls back. Network errors and null results do
 * nothing.
 */
package com.pritania.model;

import androidx.fragment.app.FragmentActivity;

import com.lanrotro.cache.active.SpActive;
import com.lanrotro.http.ClassCallBack;
import com.lanrotro.http.Result;
import com.pritania.BaseApplication;
import com.pritania.cache.user.SpUser;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The user's activity points on the backend. Every change the backend accepts is stored in
 * SpActive and shown; the callback then gets the new balance.
 */
public class ActiveModel {
    /** Why activity changes, as the backend records it. */
    public static final String TYPE_SCORE_ACTIVE_EXCHANGE = "1";
    public static final String TYPE_ACTIVE_SCORE_EXCHANGE = "2";
    public static final String TYPE_ACTIVE_FREE = "3";

    /**
     * Created when the class loads, so getInstance needs no lock.
     */
    private static final ActiveModel instance = new ActiveModel();

    public interface ActiveCallBack {
        void onCall(int activity);
    }

    public static ActiveModel getInstance() {
        return instance;
    }

    /**
     * Adds (add true) or spends (add false) amount activity; does nothing when no user is logged
     * in. A refusal, such as too little activity to spend, is shown as a toast.
     */
    public void addActiveCheckLogin(FragmentActivity activity, String type, int amount, boolean add, ActiveCallBack callBack) {
        // With no login the callback is never called, so callers get no answer at all.
        if (!SpUser.checkLogin()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // Every value goes as a string. Example: amount 5 with add false is sent as activity=5 and
        // add=false.
        map.put("activity", String.valueOf(amount));
        map.put("add", String.valueOf(add));
        MyHttpUtil.postWithToken(HttpAPI.URL_ADD_ACTIVITY, map).execute(new ActiveResult(callBack, true));
    }

    /**
     * Reads the balance quietly: a refusal is not shown.
     */
    public void getUserActivity(ActiveCallBack callBack) {
        MyHttpUtil.getWithToken(HttpAPI.URL_GET_USER_ACTIVITY, new HashMap<>()).execute(new ActiveResult(callBack, false));
    }

    private static class ActiveResult extends ClassCallBack<Result<Integer>> {
        private final ActiveCallBack callBack;
        private final boolean showRefusal;

        ActiveResult(ActiveCallBack callBack, boolean showRefusal) {
            this.callBack = callBack;
            this.showRefusal = showRefusal;
        }

        /**
         * Transport failures are swallowed: there is no toast and no callback.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Result<Integer> result, int id) {
            // A null result returns before the refusal toast, even for addActiveCheckLogin.
            if (result == null) {
                return;
            }
            if (result.getResultCode() == 1 && result.getResultBody() != null) {
                SpActive.saveActive(result.getResultBody());
                BaseApplication.updateActive();
                // callBack is called without a null check, so it must not be null.
                callBack.onCall(result.getResultBody());
            } else if (showRefusal) {
                ToastUtil.show(result.getResultMsg());
            }
        }
    }
}
