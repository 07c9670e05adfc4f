/*
 * Runs the launch screen. On first launch it shows a disclaimer dialog, then it may ask for
 * phone-state, storage and location permissions, then it posts channel and version data to the
 * ad-switch endpoint. The reply sets the global ad flags and may store a delivery config. init()
 * then reads the OAID, reports activation, and either logs in as a tourist or reuses the stored
 * session. Each path ends in toMainLayout(), which opens MainActivity, finishes this screen, and
 * preloads ads if the preload config has already arrived. Several steps write static state
 * (AdConfig, Config, HttpConfig, Constant) that later screens read.
 */
package com.pritania.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.lanrotro.advertisement.AdManage;
import com.lanrotro.advertisement.cache.SpRetained;
import com.lanrotro.advertisement.cache.SpTouFang;
import com.lanrotro.advertisement.callback.impl.SplashAdCallBackImpls;
import com.lanrotro.advertisement.config.AdConfig;
import com.lanrotro.advertisement.ecpm_event.EcpmEventHelper;
import com.lanrotro.advertisement.utils.AppStoreHelper;
import com.lanrotro.advertisement.utils.ChannelHelper;
import com.lanrotro.advertisement.utils.analysis.ActivationReportHelper;
import com.lanrotro.advertisement.utils.analysis.self.BindKsInfoHelper;
import com.lanrotro.cache.active.SpActive;
import com.lanrotro.cache.score.SpScore;
import com.lanrotro.entity.OpenAdBean;
import com.lanrotro.http.ClassCallBack;
import com.lanrotro.http.Result;
import com.lanrotro.http.Result2;
import com.lanrotro.umeng.OaidHelper;
import com.pritania.BaseActivity;
import com.pritania.BaseApplication;
import com.pritania.R;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.token.SpToken;
import com.pritania.cache.user.SpUser;
import com.pritania.cache.user.UserInfoEntity;
import com.pritania.config.Config;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.login.LoginUtil;
import com.pritania.core.main.MainActivity;
import com.pritania.core.main.MainViewModel;
import com.pritania.entity.LoginBean;
import com.pritania.entity.PreloadConfigBean;
import com.pritania.event.EventBusHelper;
import com.pritania.event.RedPointEvent;
import com.pritania.http.HttpAPI;
import com.pritania.http.HttpConfig;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.NormalCallBack;
import com.pritania.plugs.channel.ChannelPlug;
import com.pritania.plugs.login.LoginPlatform;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.pritania.util.AppUtils;
import com.pritania.util.CommonUtil;
import com.pritania.util.DeviceUtils;
import com.pritania.util.DialogUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {
    /**
     * The prompt in checkPermission() asks for these together, and the hasPermissions check uses
     * the same array, so the prompt is skipped only when every permission in it is already
     * granted.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Holds the splash ad; showSplashAd() goes straight to toMainLayout() when this is null.
     */
    @BindView(R.id.splashContainer)
    FrameLayout mFlContainer;
    //加载失败
    private boolean splashLoadErrored = false;
    /**
     * Filled asynchronously by getPreloadConfig(). It stays null if that request fails, returns a
     * code other than 1, or has not answered before toMainLayout() runs, and in those cases no ads
     * are preloaded.
     */
    private PreloadConfigBean mPreloadConfigBean;
    /**
     * Marks that the ad-switch request has already failed once, so the fallback host is tried only
     * once and the next failure stops retrying.
     */
    private boolean errorTry = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    /**
     * On first launch, while the disclaimer is not yet accepted, startup waits for the dialog;
     * accepting it initialises the SDKs on the UI thread and continues to the permission check.
     * Later launches prompt again only when SpPermission says the prompt is due, and otherwise go
     * straight to request().
     */
    @Override
    protected void initLayout() {
        if (!SpFirst.isKnow()) {
            DialogUtil.showDisclaimerDialog(getSupportFragmentManager(), () -> {
                runOnUiThread(BaseApplication::initSDK);
                checkPermission();
            });
            return;
        }

        if (SpPermission.isShowPermission()) checkPermission();
        else request();
    }

    /**
     * The prompt appears only when a permission is missing, the build is not an app-store build,
     * and the channel is not the one excluded here. Granted or denied, the flow continues to
     * request(), so refusing never blocks startup. The prompt time is saved so SpPermission can
     * decide when to show it again.
     */
    private void checkPermission() {
        if (!AndPermission.hasPermissions(this, permissions)
                && !AppStoreHelper.isAppStore(this)
                && !TextUtils.equals("bytedance", ChannelHelper.getChannel(this))
        ) {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(data -> request())
                    .onDenied(data -> request())
                    .start();
            SpPermission.saveShowPermissionTime();
        } else request();
    }

    private void request() {
        // Starts loading the common config through an activity-scoped MainViewModel; nothing here
        // waits for its result.
        new ViewModelProvider(this).get(MainViewModel.class).getCommonConfig();
        HashMap<String, String> map = new HashMap<>();
        map.put("channel", ChannelHelper.getChannel(this));
        // childChannel is sent only when a sub-channel exists, so an empty value never reaches the
        // server.
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(this))) {
            map.put("childChannel", ChannelHelper.getSubChannel(this));
        }
        map.put("appId", ConfigManager.getInstance().getAD_ID());
        map.put("version_code", String.valueOf(AppUtils.getVersionCode(this)));

        MyHttpUtil.post(HttpAPI.URL_SHOW_AD, map)
                .execute(new ClassCallBack<Result2<OpenAdBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The first failure switches the base URL and host to the emergency ones
                        // and sends the request again. The second failure gives up on the server
                        // switch, enables ads and continues with init(), so a network outage does
                        // not leave the user stuck on the splash screen.
                        if (errorTry) {
                            AdConfig.OPEN_AD = true;
                            init();
                        } else {
                            HttpConfig.BASE_URL = "https://miniapp.example/miniapp/";
                            HttpConfig.HOST_PROMISUS = HttpConfig.HOST_EMERGENT_PROMISUS;
                            request();
                            errorTry = true;
                        }
                    }

                    @Override
                    public void onResponse(Result2<OpenAdBean> response, int id) {
                        // Any reply other than code 1 with data falls back to ads being enabled.
                        if (response != null && response.getCode() == 1) {
                            OpenAdBean data = response.getData();
                            if (data != null) {
                                AdConfig.OPEN_AD = data.isOpen();
                                Config.INSERT_TIME = data.getInsertionTime();
                                //刷新头条投放
                                if (data.getSync() == 1) {
                                    //永久同步
                                    saveTouFangConfig(data);
                                } else if (data.getSync() == 3) {
                                    String registerTime = SpRetained.getRegisterTime();
                                    if (!SpTouFang.haveConfig()
                                            || TextUtils.isEmpty(registerTime)
                                            || SpRetained.isRegisterFirstDay()
                                            || SpRetained.isRegisterSecondDay()) {
                                        saveTouFangConfig(data);
                                    }
                                } else if (!SpTouFang.haveConfig()) {
                                    //没有请求过，不同步
                                    saveTouFangConfig(data);
                                }
                            } else {
                                AdConfig.OPEN_AD = true;
                            }
                        } else {
                            AdConfig.OPEN_AD = true;
                        }
                        // Runs for every successful HTTP response whatever its code, so startup
                        // always moves on.
                        init();
                    }
                });
    }

    private void saveTouFangConfig(OpenAdBean data) {
        SpTouFang.saveTfInfo(data);
    }

    private void init() {
        OaidHelper.getOaid(this);
        String channel = ChannelPlug.getChannel(this);
        // For channels whose name contains either listed string, the OAID lookup is requested a
        // second time; the call above runs for every channel.
        if (!TextUtils.isEmpty(channel) && (channel.contains("kuaishou") || channel.contains("bytedance"))) {
            OaidHelper.getOaid(this);
        }
        ActivationReportHelper.reportActivation(this);
        // One channel turns off normal logout through the global Constant flag.
        if (TextUtils.equals("vivo", ChannelHelper.getChannel(this))) {
            Constant.OPEN_NORMAL_LOGOUT = false;
        }

        // The register time is written only once, on the first pass through here; the sync value 3
        // day checks compare against it on later launches.
        if (!SpRetained.isSaveRegisterTime()) {
            SpRetained.saveRegisterTime();
        }
        // Outside app-store builds, ads are forced on whatever the server said, so the OPEN_AD
        // check below can only skip ads in app-store builds.
        if (!AppStoreHelper.isAppStore(this)) {
            AdConfig.OPEN_AD = true;
        }

        //下载腰静默下载
        AdConfig.OPEN_DOWNLOAD_DIALOG = AppStoreHelper.isAppStore(this);

        // Without a stored login, a tourist account is created from the device id and a generated
        // uid. With one, the stored token is reported and the red point is checked at once. The
        // login call is asynchronous and does not hold back the rest of this method.
        if (!SpUser.checkLogin()) {
            login(new ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(this), CommonUtil.genUid(), "http://static.example/static/head/black_head.png", LoginPlatform.Tourist));
        } else {
            BindKsInfoHelper.report(this, ConfigManager.getInstance().getAD_ID(), SpToken.getToken());
            initRedPoint();
        }

        // With ads off, the app goes straight in without fetching the preload config, so nothing
        // is preloaded on this path.
        if (!AdConfig.OPEN_AD) {
            toMainLayout();
            return;
        }
        // The preload request starts before the ad is shown, so its answer can arrive while the ad
        // is on screen.
        getPreloadConfig();
        showSplashAd();
    }

    /**
     * Loads the splash ad into mFlContainer. The first load error retries once, guarded by
     * splashLoadErrored; a second error, or the ad being dismissed when its countdown ends, goes
     * to the main screen.
     */
    private void showSplashAd() {
        if (!AdConfig.OPEN_AD || mFlContainer == null) {
            toMainLayout();
            return;
        }
        AdManage.getInstance().showSplashAd(this, mFlContainer, new SplashAdCallBackImpls() {
            @Override
            public void onError(String msg) {
                if (splashLoadErrored) {
                    toMainLayout();
                } else {
                    //防止闭环 导致无法进入应用内
                    splashLoadErrored = true;
                    showSplashAd();
                }
            }

            @Override
            public void onAdDismissed() {
                //倒计时结束    跳转首页
                toMainLayout();
            }
        });
    }

    /**
     * MainActivity is started and this screen finished first; the preload then gets this activity
     * plus the reward, flow, parallel count and interval from the preload config.
     */
    private void toMainLayout() {
        startActivity(new Intent(this, MainActivity.class));
        finish();

        if (null != mPreloadConfigBean) {
            AdManage.getInstance().preloadAds(this,
                    mPreloadConfigBean.getReward(),
                    mPreloadConfigBean.getFlow(),
                    mPreloadConfigBean.getParallelNum(),
                    mPreloadConfigBean.getInterval()
            );
        }
    }

    /**
     * 游客登录
     */
    private void login(final ThreePlatformUserInfoEntity tourist) {
        // Posts the tourist login parameters. On resultCode 1 with a body, it saves the user info
        // (keeping the tourist icon and platform), token, score and activity value, and passes the
        // token to the ECPM helper. It also refreshes score and activity in BaseApplication, then
        // reports and checks the red point. Errors are ignored, so no user is saved on this
        // launch.
        MyHttpUtil.post(HttpAPI.URL_LOGIN, LoginUtil.getLoginParameter(tourist, BaseApplication.getAppContext()))
                .execute(new ClassCallBack<Result<LoginBean>>() {
                    @Override
                    public void onResponse(Result<LoginBean> response, int id) {
                        //登录成功
                        if (response != null && response.getResultCode() == 1 && response.getResultBody() != null) {
                            SpUser.saveUserInfo(new UserInfoEntity(response.getResultBody().getUid(),
                                    response.getResultBody().getRegTime(),
                                    response.getResultBody().getName(),
                                    response.getResultBody().getTelephone(),
                                    tourist.getIconUrl(),
                                    tourist.getLoginPlatform()));

                            SpToken.saveToken(response.getResultBody().getToken());
                            EcpmEventHelper.updateToken(SpToken.getToken());
                            SpScore.saveScore(response.getResultBody().getIntegral());
                            BaseApplication.updateScore();

                            SpActive.saveActive(response.getResultBody().getActivity());
                            BaseApplication.updateActive();

                            BindKsInfoHelper.report(SplashActivity.this, ConfigManager.getInstance().getAD_ID(), SpToken.getToken());
                            initRedPoint();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    private void getPreloadConfig() {
        // The package name is appended straight after URL_GET_PRELOAD_CONFIG, so that constant
        // must end with the parameter that takes it; channel and, when present, childChannel
        // follow as query parameters.
        String path = HttpAPI.URL_GET_PRELOAD_CONFIG + getPackageName() + "&channel=" + ChannelHelper.getChannel(this);
        if (!TextUtils.isEmpty(ChannelHelper.getSubChannel(this))) {
            path += "&childChannel=" + ChannelHelper.getSubChannel(this);
        }

        MyHttpUtil.get(path).execute(new ClassCallBack<Result2<PreloadConfigBean>>() {
            @Override
            public void onResponse(Result2<PreloadConfigBean> response, int id) {
                // Only a code 1 reply with data fills the field; errors and other codes leave it
                // null.
                if (response != null && response.getCode() == 1 && response.getData() != null) {
                    mPreloadConfigBean = response.getData();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Left empty so back presses are ignored and the splash flow cannot be cut short before it
     * reaches MainActivity.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Asks ExchangeModel whether a tower count exists. Success sets Constant.hasRed and posts a
     * visible red point; an error clears the flag and posts a hidden one.
     */
    private void initRedPoint() {
        ExchangeModel.getInstance().hasTowerCount(this, new NormalCallBack() {
            @Override
            public void onCall() {
                Constant.hasRed = true;
                EventBusHelper.post(new RedPointEvent(true));
            }

            @Override
            public void onError(String msg) {
                Constant.hasRed = false;
                EventBusHelper.post(new RedPointEvent(false));
            }
        });
    }
}
