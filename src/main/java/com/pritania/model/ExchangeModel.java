/*
 * A singleton with two token-authenticated reads. hasTowerCount turns a count into yes or no, and
 * getExchangeList picks one of two endpoints. Both send every failure down the callback's error
 * path, so each answered request runs one callback method.
 */
package com.pritania.model;

import android.content.Context;

import com.lanrotro.http.ClassCallBack;
import com.lanrotro.http.Result;
import com.pritania.entity.MyExchangeBean;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * The user's exchanges: tower records and exchange records.
 */
public class ExchangeModel {
    private static final ExchangeModel instance = new ExchangeModel();

    public static ExchangeModel getInstance() {
        return instance;
    }

    /**
     * onCall when the user has tower records (the backend answers their count); onError otherwise,
     * and when the request fails.
     */
    public void hasTowerCount(Context context, NormalCallBack callBack) {
        MyHttpUtil.getWithToken(HttpAPI.URL_HAS_TOWER_COUNT, new HashMap<>()).execute(new ClassCallBack<Result<Integer>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // String.valueOf turns a null message into the text "null" rather than passing
                // null on.
                callBack.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Result<Integer> result, int id) {
                // Example: a body of 3 calls onCall. A body of 0, a negative body, a null body or
                // a code other than 1 all go to onError.
                if (result != null && result.getResultCode() == 1 && result.getResultBody() != null
                        && result.getResultBody() > 0) {
                    callBack.onCall();
                } else {
                    // A null result sends an empty message. Otherwise the backend's message is
                    // sent, possibly as the text "null".
                    callBack.onError(result == null ? "" : String.valueOf(result.getResultMsg()));
                }
            }
        });
    }

    /**
     * The new exchange records, or with isOld the older ones.
     */
    public void getExchangeList(Context context, boolean isOld, CommonCallBack<MyExchangeBean> callBack) {
        // isOld only chooses the URL. Both answers parse into MyExchangeBean.
        String url = isOld ? HttpAPI.URL_GET_OLDER_EXCHANGE_LIST : HttpAPI.URL_GET_EXCHANGE_LIST;
        MyHttpUtil.getWithToken(url, new HashMap<>()).execute(new ClassCallBack<Result<MyExchangeBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<MyExchangeBean> result, int id) {
                if (result != null && result.getResultCode() == 1) {
                    // A success with no body passes null on, so callers must handle a null bean.
                    callBack.onCallBack(result.getResultBody());
                } else {
                    callBack.onError();
                }
            }
        });
    }
}
