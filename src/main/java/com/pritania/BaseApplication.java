/*
 * Starts the process-wide pieces at launch: preferences first, then the ad target app, the SDKs if
 * consent was given, lifecycle tracking and the shared HTTP client. It also keeps weak handles to
 * text views on other screens, so any code can refresh the shown score and activity without
 * holding those views.
 */
package com.pritania;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import com.lanrotro.advertisement.AdManage;
import com.lanrotro.advertisement.config.APP;
import com.lanrotro.advertisement.config.AdConfigManager;
import com.lanrotro.cache.active.SpActive;
import com.lanrotro.cache.score.SpScore;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.lanrotro.utils.SPUtils;
import com.pritania.cache.first.SpFirst;
import com.pritania.http.TokenInterceptor;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.ref.WeakReference;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application {
    /**
     * Only the application context is stored, so the static field holds no activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static MyActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Starts empty, so updates do nothing before registration; once a view's screen is gone, get
     * returns null and the update skips it.
     */
    private static WeakReference<TextView> freeTakeScoreTv = new WeakReference<>(null);
    private static WeakReference<TextView> tvActiveFreeTake = new WeakReference<>(null);
    private static WeakReference<TextView> tvActiveCat = new WeakReference<>(null);

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Must come before SpFirst.isKnow and any other preference read, which would otherwise
        // throw.
        SPUtils.init(this);
        AdConfigManager.app = APP.HomeOfPlayingSkin;
        // Once the disclaimer has been accepted, the SDKs start with the app.
        if (SpFirst.isKnow()) initSDK();
        lifecycleCallbacks = new MyActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // Every OkHttpUtils request passes through TokenInterceptor's interceptor.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor().interceptor())
                .build());
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static MyActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /**
     * Starts the ad library and analytics, once the user has accepted the disclaimer.
     */
    public static void initSDK() {
        // Uses appContext, so it works only after onCreate has run.
        AdManage.getInstance().init(appContext);
        StatisticsHelper.init(appContext);
    }

    public static void setFreeTakeScoreTv(TextView tv) {
        // Replaces the previous view, so only the last registered one is updated.
        freeTakeScoreTv = new WeakReference<>(tv);
    }

    public static void setTvActiveFreeTake(TextView tv) {
        tvActiveFreeTake = new WeakReference<>(tv);
    }

    public static void setTvActiveCat(TextView tv) {
        tvActiveCat = new WeakReference<>(tv);
    }

    /**
     * Shows the stored score on the views that display it.
     */
    public static void updateScore() {
        TextView tv = freeTakeScoreTv.get();
        if (tv != null) {
            tv.setText(SpScore.getNoZeroScoreStr());
        }
    }

    /**
     * Shows the stored activity on the views that display it.
     */
    public static void updateActive() {
        // Read once, so both views show the same value.
        String active = String.valueOf(SpActive.getActive());
        TextView tv = tvActiveFreeTake.get();
        if (tv != null) {
            tv.setText(active);
        }
        tv = tvActiveCat.get();
        if (tv != null) {
            tv.setText(active);
        }
    }
}
