/*
 * A singleton whose getTowerPop makes one authenticated read and maps it onto CommonCallBack. Code
 * 1 passes the body on. Any other code, or a transport failure, calls onError.
 */
package com.pritania.model;

import android.content.Context;

import com.lanrotro.http.ClassCallBack;
import com.lanrotro.http.Result;
import com.pritania.entity.TowerPopEntity;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.plugs.CommonCallBack;

import java.util.HashMap;

import okhttp3.Call;

/**
 * The user's places in the products' ranking queues.
 */
public class RankingModel {
    /**
     * Built when the class loads, and every caller shares it.
     */
    private static final RankingModel instance = new RankingModel();

    public static RankingModel getInstance() {
        return instance;
    }

    /**
     * The product whose ranking the pop-up warns about: onCallBack(null) when the backend has
     * nothing to pop up, onError when it refuses or the request fails.
     */
    public void getTowerPop(Context context, CommonCallBack<TowerPopEntity> callBack) {
        MyHttpUtil.getWithToken(HttpAPI.HAS_TOWER_POP, new HashMap<>()).execute(new ClassCallBack<Result<TowerPopEntity>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onError();
            }

            @Override
            public void onResponse(Result<TowerPopEntity> result, int id) {
                if (result != null && result.getResultCode() == 1) {
                    // The body is passed as is, so code 1 with no body is the null case the method
                    // describes.
                    callBack.onCallBack(result.getResultBody());
                } else {
                    callBack.onError();
                }
            }
        });
    }
}
