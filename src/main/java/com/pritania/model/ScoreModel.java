/*
 * A singleton for three backend calls on the user's coins: earning, spending and reading, all
 * answered by ScoreResult. On code 1 with a body, it saves integral as the balance in SpScore,
 * refreshes the shown value through BaseApplication and then hands the whole bean to the callback.
 * Network errors stay silent.
 */
package com.pritania.model;

import android.content.Context;

import com.lanrotro.cache.score.SpScore;
import com.lanrotro.http.ClassCallBack;
import com.lanrotro.http.Result;
import com.pritania.BaseApplication;
import com.pritania.entity.ScoreBean;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The user's coins on the backend. Every change the backend accepts is stored in SpScore and shown;
 * the callback runs only then.
 */
public class ScoreModel {
    /** What the coins are for (id) and how they were earned (type), as the backend records them. */
    public static final String ID_ADD_SCORE_4 = "4";
    public static final String ID_ADD_SCORE_5 = "5";
    public static final String TYPE_SCORE_ACTIVE_EXCHANGE = "10";
    public static final String TYPE_SCORE_11 = "11";

    private static final ScoreModel instance = new ScoreModel();

    public interface ScoreCallBack {
        void onCall(ScoreBean bean);
    }

    public static ScoreModel getInstance() {
        return instance;
    }

    /**
     * Earns coins. id, score and type go as strings, for example id ID_ADD_SCORE_4 and score "20".
     * A refusal is shown as a toast.
     */
    public void addScore(Context context, String id, String score, String type, ScoreCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("score", score);
        map.put("type", type);
        MyHttpUtil.postWithToken(HttpAPI.URL_TAKE_INTEGRAL, map).execute(new ScoreResult(callBack, true));
    }

    /**
     * Spends coins. A refusal from the backend is shown as a toast, and the callback is not
     * called.
     */
    public void consumeScore(Context context, String type, String score, ScoreCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("score", score);
        MyHttpUtil.postWithToken(HttpAPI.URL_REDUCE_INTEGRAL, map).execute(new ScoreResult(callBack, true));
    }

    /**
     * Reads the balance (in the bean's integral) quietly: a refusal is not shown.
     */
    public void getUserScoreInfo(ScoreCallBack callBack) {
        MyHttpUtil.getWithToken(HttpAPI.URL_GET_ACCOUNT_INFO, new HashMap<>()).execute(new ScoreResult(callBack, false));
    }

    /**
     * Shared by all three calls. showRefusal is false only for getUserScoreInfo.
     */
    private static class ScoreResult extends ClassCallBack<Result<ScoreBean>> {
        private final ScoreCallBack callBack;
        private final boolean showRefusal;

        ScoreResult(ScoreCallBack callBack, boolean showRefusal) {
            this.callBack = callBack;
            this.showRefusal = showRefusal;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Result<ScoreBean> result, int id) {
            // A null result ends quietly, even when refusals would be shown.
            if (result == null) {
                return;
            }
            if (result.getResultCode() == 1 && result.getResultBody() != null) {
                // Only integral is saved, so rewardScore reaches the caller but is not stored.
                // Example: a body with rewardScore 20 and integral 120 stores 120.
                SpScore.saveScore(result.getResultBody().getIntegral());
                BaseApplication.updateScore();
                callBack.onCall(result.getResultBody());
            } else if (showRefusal) {
                ToastUtil.show(result.getResultMsg());
            }
        }
    }
}
