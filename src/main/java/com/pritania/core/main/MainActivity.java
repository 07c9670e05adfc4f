/*
 * Main tabbed screen. On creation it registers for bus events, sets up the tab pager, and shows an
 * info-flow ad. It then either prompts for location permission or opens sign-in, logs in as a
 * tourist when no user is stored, and starts a one-second timer that shows interstitial ads after
 * enough visible time. Guide overlays are driven by GuideEvent, by clicks on the overlays, and by
 * every onResume. A chain of tower pop dialogs reschedules itself through a five-minute countdown.
 * The isMainVisible, isInsertVisible and mInsertTime fields are shared between lifecycle callbacks
 * on the main thread and the Timer thread.
 */
package com.pritania.core.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.advertisement.AdManage;
import com.lanrotro.advertisement.cache.SpAdShowTimes;
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack;
import com.lanrotro.advertisement.config.AdConfig;
import com.lanrotro.advertisement.ecpm_event.EcpmEventHelper;
import com.lanrotro.advertisement.utils.AppStoreHelper;
import com.lanrotro.advertisement.utils.analysis.ActivationReportHelper;
import com.lanrotro.advertisement.utils.analysis.self.BindKsInfoHelper;
import com.lanrotro.advertisement.utils.buy_activate.TouFangApiReport;
import com.lanrotro.cache.active.SpActive;
import com.lanrotro.cache.score.SpScore;
import com.lanrotro.http.ClassCallBack;
import com.lanrotro.http.Result;
import com.pritania.BaseActivity;
import com.pritania.BaseApplication;
import com.pritania.R;
import com.pritania.activity.RankingActivity;
import com.pritania.cache.SpNewUser;
import com.pritania.cache.guide.SpGuide;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.token.SpToken;
import com.pritania.cache.user.SpUser;
import com.pritania.cache.user.UserInfoEntity;
import com.pritania.config.Config;
import com.pritania.config.ConfigManager;
import com.pritania.config.Constant;
import com.pritania.core.login.LoginUtil;
import com.pritania.core.update.UpdateViewModel;
import com.pritania.core.zero_bidding.MyBiddingService;
import com.pritania.core.zero_bidding.exchange.ExchangeBiddingViewModel;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.dialog.WarnRankingStrongDialog;
import com.pritania.entity.LoginBean;
import com.pritania.entity.MyExchangeBean;
import com.pritania.entity.TowerPopEntity;
import com.pritania.event.EventBusHelper;
import com.pritania.event.GetActiveEvent;
import com.pritania.event.GuideEvent;
import com.pritania.event.LoginStatusEvent;
import com.pritania.event.RedPointEvent;
import com.pritania.event.ResetFloatEvent;
import com.pritania.http.HttpAPI;
import com.pritania.http.MyHttpUtil;
import com.pritania.model.ActiveModel;
import com.pritania.model.ExchangeModel;
import com.pritania.model.RankingModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.NormalCallBack;
import com.pritania.plugs.login.LoginPlatform;
import com.pritania.plugs.login.ThreePlatformUserInfoEntity;
import com.pritania.plugs.login.UmThreePlatformAuthManager;
import com.pritania.util.AppUtils;
import com.pritania.util.CommonUtil;
import com.pritania.util.ConfigStyleHelper;
import com.pritania.util.DeviceUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.DpAndPx;
import com.pritania.util.FastClickUtil;
import com.pritania.util.ScreenUtil;
import com.pritania.util.SignHelper;
import com.yanzhenjie.permission.AndPermission;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are bound by ButterKnife from the layout returned by getLayout. Bus registration in
 * initLayout is paired with unregistration in onDestroy.
 */
public class MainActivity extends BaseActivity {

    /**
     * This pager and mTabLayout are kept on the same index by switchPage, which sets both.
     */
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    /**
     * Container for the first-run guide. Its children clGuide0 to clGuide4 are the steps, and
     * initGuideStep keeps exactly one of them visible.
     */
    @BindView(R.id.cl_guide)
    ConstraintLayout clGuide;

    @BindView(R.id.cl_guide0)
    ConstraintLayout clGuide0;

    @BindView(R.id.cl_guide1)
    ConstraintLayout clGuide1;

    @BindView(R.id.cl_guide2)
    ConstraintLayout clGuide2;

    @BindView(R.id.cl_guide3)
    ConstraintLayout clGuide3;

    @BindView(R.id.cl_guide4)
    ConstraintLayout clGuide4;

    /**
     * The exchange guide pair (clGuideMy, clGuideExchange) and the bidding guide pair
     * (clGuideMyBidding, clGuideExchangeBidding) are toggled by initGuideExchangeStep and
     * initGuideExchangeBiddingStep.
     */
    @BindView(R.id.cl_guide_exchange_record)
    ConstraintLayout clGuideExchange;

    @BindView(R.id.cl_guide_my)
    ConstraintLayout clGuideMy;

    @BindView(R.id.cl_guide_exchange_bidding_record)
    ConstraintLayout clGuideExchangeBidding;

    @BindView(R.id.cl_guide_bidding_my)
    ConstraintLayout clGuideMyBidding;

    @BindView(R.id.tv_main_coin_num)
    TextView tvMainCoinNum;

    @BindView(R.id.tv_tip0_exchange)
    TextView tvTip0Exchange;

    @BindView(R.id.tv_current_price3)
    TextView tvCurrentPrice3;

    private MainTabHelper mainTabHelper;
    /**
     * Set true when the exchange list has at least one entry, and reset to false when the exchange
     * record hint is tapped. In this class it is only written.
     */
    private boolean guideExchange = false;
    /**
     * Obtained from the activity-scoped ViewModelProvider, so repeated calls to
     * initGuideExchangeBidding reuse one instance.
     */
    private ExchangeBiddingViewModel viewModel;

    /**
     * Null whenever no tower pop countdown is pending. onFinish sets it back to null.
     */
    private CountDownTimerSupport mTimer;

    @Override
    protected int getLayout() {
        // Both vertical style variants share the vertical layout. Every other style uses the
        // default layout.
        if (ConfigStyleHelper.useVerticalStyle() || ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            return R.layout.activity_main_vertical;
        } else {
            return R.layout.activity_main;
        }
    }

    @Override
    protected void initLayout() {
        // Registered first so that a GuideEvent or GetActiveEvent posted while the rest of setup
        // runs still reaches this activity.
        EventBusHelper.register(this);
        ActivationReportHelper.reportActivation(this);
        // Ad width is 78 percent of the screen width in dp, truncated by the int cast. For
        // example, a 360 dp screen gives 280.8, which is passed as 280.
        AdManage.getInstance().showInfoFlowAd(this, null,
                (int) (DpAndPx.px2dip(ScreenUtil.getScreenWidth()) * 0.78), 0);
        mainTabHelper = new MainTabHelper(this);
        mainTabHelper.init(mTabLayout, mViewPager);
        // With ads enabled, a single launch shows either the location dialog or the sign-in flow,
        // never both.
        if (AdConfig.OPEN_AD) {
            if (!AppStoreHelper.isAppStore(this)) {
                // Outside the app store the ad-count threshold drops to zero. The dialog then
                // depends only on the saved flag and the missing permission. This writes a shared
                // static that other code reads.
                Constant.SHOW_LOCATION_PERMISSION_NEED_AD_TIMES = 0;
            }
            // All three must hold: the stored flag allows the prompt, enough reward videos have
            // been shown, and fine location is not yet granted.
            if (SpPermission.isShowLocationPermission() && SpAdShowTimes.getRewardVideoShowTime() >= Constant.SHOW_LOCATION_PERMISSION_NEED_AD_TIMES
                    && !AndPermission.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The showing is recorded before the dialog appears, so the record stands even if
                // the user cancels.
                SpPermission.saveShowLocationPermissionTime();
                DialogUtil.showSimpleTipDialog(this, "为了展示附近的福利商品及相关信息需要开启定位信息权限"
                        , "", "立即开启", new SimpleTipDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                // Once the system prompt has been requested before and the user
                                // chose to always deny, a runtime request would show nothing. The
                                // user is sent to this app's details screen in system settings
                                // instead.
                                if (SpPermission.isShowOriginLocationPermission()
                                        && AndPermission.hasAlwaysDeniedPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + AppUtils.getPackageName(MainActivity.this)));
                                    startActivity(intent);
                                } else {
                                    // Both result callbacks are empty, so granting or denying
                                    // changes nothing in this screen.
                                    AndPermission
                                            .with(MainActivity.this)
                                            .runtime()
                                            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                            .onGranted(permissions -> {
                                            })
                                            .onDenied(permissions -> {
                                            })
                                            .start();
                                    // Marks that the system prompt has been requested. The
                                    // settings branch above depends on this flag the next time.
                                    SpPermission.saveIsShowOriginLocationPermission();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } else {
                // Sign-in opens only for a logged-in user who has finished the first guide.
                // initTowerPop is passed as its callback, which starts the tower pop chain.
                if (SpUser.checkLogin() && SpGuide.isGuide()) {
                    SignHelper.openSignAtMain(this, this::initTowerPop);
                }
            }
        }
        if (!SpUser.checkLogin()) {
            // Tourist login uses the device ID, a freshly generated uid, a fixed default avatar
            // URL, and the Tourist platform.
            login(new ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(this)
                    , CommonUtil.genUid()
                    , "http://www.avatar-host.example/static/head/black_head.png"
                    , LoginPlatform.Tourist));
        } else {
            // For a stored user, the report parameters are filled from the saved user info, and
            // score and activity are refreshed. The result callbacks are empty.
            TouFangApiReport.getInstance().initParams(ConfigManager.getInstance().getAD_ID(), DeviceUtils.getDeviceId(this), SpUser.getUserInfo().getUid(), SpUser.getUserInfo().getRegTime());
            ScoreModel.getInstance().getUserScoreInfo(integral -> {

            });
            ActiveModel.getInstance().getUserActivity(counts -> {

            });
        }
        if (Constant.IS_SKIN) {
            // The bidding service is started only when IS_SKIN is set.
            startService(new Intent(this, MyBiddingService.class));
        }
        // Loads the common config through the activity-scoped MainViewModel. No result is read
        // here.
        new ViewModelProvider(this).get(MainViewModel.class).getCommonConfig();
        BindKsInfoHelper.report(this, ConfigManager.getInstance().getAD_ID(), SpToken.getToken());
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // here. The version check runs 2500 ms after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new ViewModelProvider(MainActivity.this).get(UpdateViewModel.class).getVersionInfo(MainActivity.this);
            }
        }, 2500);

        // An INSERT_TIME of zero or less disables the interstitial timer entirely.
        if (Config.INSERT_TIME > 0) {
            if (mAppTimer == null) {
                mAppTimer = new Timer();
            }
            // Runs every 1000 ms on the Timer's own thread, starting at once. mInsertTime counts
            // only seconds in which the main screen was visible. For example, with INSERT_TIME 60,
            // the ad is requested after 60 visible seconds.
            mAppTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (isMainVisible) {
                        mInsertTime++;
                    }
                    if (mInsertTime >= Config.INSERT_TIME) {
                        // The counter is reset before the visibility check. If an ad is already on
                        // screen, this slot is skipped and a full new period must pass.
                        mInsertTime = 0;
                        if (isInsertVisible) {
                            return;
                        }
                        AdManage.getInstance().showInsertAd(MainActivity.this, new RewardVideoAdCallBack() {
                            @Override
                            public void onAdShow() {
                                // Blocks further interstitials while this one is showing.
                                isInsertVisible = true;
                            }

                            @Override
                            public void onAdComplete() {

                            }


                            @Override
                            public void onReward() {
                                // Only onReward and onError clear the flag. onAdComplete and
                                // onAdClicked leave it unchanged.
                                isInsertVisible = false;
                            }

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onError(String s) {
                                isInsertVisible = false;
                            }
                        });
                    }
                }
            };
            // Period 1000 ms matches the one-second unit that INSERT_TIME is compared against.
            mAppTimer.schedule(mAppTimerTask, 0, 1000);
        }
    }

    /**
     * Declared after use but read and written by the TimerTask thread as well as by onPause and
     * onResume.
     */
    private Timer mAppTimer;
    private TimerTask mAppTimerTask;
    private int mInsertTime = 0;
    /**
     * Starts true because initLayout runs before the first onPause.
     */
    private boolean isMainVisible = true;
    private boolean isInsertVisible = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the interstitial counter and freezes the tower pop countdown while the screen is
        // hidden.
        isMainVisible = false;
        if (mTimer != null) {
            mTimer.pause();
        }
    }

    /**
     * Sends a login request and persists the result only when resultCode is 1 and the body is
     * present. Avatar and platform come from the passed entity, while uid, name, phone, token,
     * score and activity come from the response. Any other code, or a network error, leaves the
     * user logged out and posts no event.
     */
    private void login(ThreePlatformUserInfoEntity entity) {
        MyHttpUtil.post(HttpAPI.URL_LOGIN, LoginUtil.getLoginParameter(entity, BaseApplication.getAppContext()))
                .execute(new ClassCallBack<Result<LoginBean>>() {
                    @Override
                    public void onResponse(Result<LoginBean> response, int id) {
                        if (response != null
                                && response.getResultCode() == 1
                                && response.getResultBody() != null) {
                            SpUser.saveUserInfo(new UserInfoEntity(response.getResultBody().getUid()
                                    , response.getResultBody().getRegTime()
                                    , response.getResultBody().getName()
                                    , response.getResultBody().getTelephone()
                                    , entity.getIconUrl()
                                    , entity.getLoginPlatform()));
                            SpToken.saveToken(response.getResultBody().getToken());
                            // The token is saved first and then read back, so the ad event helper
                            // gets the stored value.
                            EcpmEventHelper.updateToken(SpToken.getToken());
                            SpScore.saveScore(response.getResultBody().getIntegral());
                            // Score and activity are written to storage before BaseApplication is
                            // told to update, so the update reads the new values.
                            BaseApplication.updateScore();
                            SpActive.saveActive(response.getResultBody().getActivity());
                            BaseApplication.updateActive();

                            TouFangApiReport.getInstance().initParams(ConfigManager.getInstance().getAD_ID(), DeviceUtils.getDeviceId(MainActivity.this)
                                    , SpUser.getUserInfo().getUid(), SpUser.getUserInfo().getRegTime());
                            // Posted last, so subscribers see the user, token, score and activity
                            // already stored.
                            EventBusHelper.post(new LoginStatusEvent(true));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @OnClick({R.id.cl_guide0, R.id.cl_guide1, R.id.cl_guide2, R.id.cl_guide3, R.id.cl_guide4, R.id.cl_guide_my,
            R.id.cl_guide_exchange_record, R.id.cl_guide_bidding_my, R.id.cl_guide_exchange_bidding_record})
    public void onViewClicked(View view) {
        // Repeated taps on the same view inside the fast-click window are dropped, so a double tap
        // cannot skip a guide step.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Guide order: step 0 (new-user welfare) or step 1 leads to step 2, then 3, then 4.
            // Tapping step 4 stores completion and hides the whole overlay.
            case R.id.cl_guide0:
            case R.id.cl_guide1:
                initGuideStep(2);
                break;
            case R.id.cl_guide2:
                initGuideStep(3);
                break;
            case R.id.cl_guide3:
                initGuideStep(4);
                break;
            case R.id.cl_guide4:
                SpGuide.setGuide(true);
                clGuide.setVisibility(View.GONE);
                break;
            // Exchange guide: tapping the hint switches to tab index 3 and shows the record hint.
            // Tapping that hint stores completion, hides both hints, and then hands off to the
            // bidding guide.
            case R.id.cl_guide_my:
                switchPage(3);
                initGuideExchangeStep(1);
                break;
            case R.id.cl_guide_exchange_record:
                SpGuide.setGuideExchange(true);
                guideExchange = false;
                initGuideExchangeStep(2);
                initGuideExchangeBidding();
                break;
            // The bidding guide follows the same two taps: switch to tab 3 and show the record
            // hint, then store completion and hide.
            case R.id.cl_guide_bidding_my:
                switchPage(3);
                initGuideExchangeBiddingStep(1);
                break;
            case R.id.cl_guide_exchange_bidding_record:
                SpGuide.setGuideExchangeBidding(true);
                initGuideExchangeBiddingStep(2);
                break;
            default:
                break;
        }
    }

    /**
     * Triggered by GuideEvent. All steps are hidden first, the coin texts are filled, and then the
     * starting step is chosen. The starting step is 0 for users who still have the new-user
     * welfare, otherwise 1.
     */
    private void guide(int coinCount) {
        clGuide.setVisibility(View.VISIBLE);
        clGuide0.setVisibility(View.INVISIBLE);
        clGuide1.setVisibility(View.INVISIBLE);
        clGuide2.setVisibility(View.INVISIBLE);
        clGuide3.setVisibility(View.INVISIBLE);
        clGuide4.setVisibility(View.INVISIBLE);
        tvMainCoinNum.setText(SpScore.getNoZeroScoreStr());
        tvCurrentPrice3.setText(String.valueOf(coinCount));
        if (SpNewUser.isNewUserWelfare()) {
            initGuideStep(0);
        } else {
            initGuideStep(1);
        }

    }

    /**
     * Each known step shows its own overlay and hides the other four. An unknown step leaves every
     * overlay unchanged.
     */
    private void initGuideStep(int step) {
        switch (step) {
            case 0:
                clGuide0.setVisibility(View.VISIBLE);
                clGuide1.setVisibility(View.INVISIBLE);
                clGuide2.setVisibility(View.INVISIBLE);
                clGuide3.setVisibility(View.INVISIBLE);
                clGuide4.setVisibility(View.INVISIBLE);
                break;
            case 1:
                clGuide0.setVisibility(View.INVISIBLE);
                clGuide1.setVisibility(View.VISIBLE);
                clGuide2.setVisibility(View.INVISIBLE);
                clGuide3.setVisibility(View.INVISIBLE);
                clGuide4.setVisibility(View.INVISIBLE);
                break;
            case 2:
                clGuide0.setVisibility(View.INVISIBLE);
                clGuide1.setVisibility(View.INVISIBLE);
                clGuide2.setVisibility(View.VISIBLE);
                clGuide3.setVisibility(View.INVISIBLE);
                clGuide4.setVisibility(View.INVISIBLE);
                break;
            case 3:
                clGuide0.setVisibility(View.INVISIBLE);
                clGuide1.setVisibility(View.INVISIBLE);
                clGuide2.setVisibility(View.INVISIBLE);
                clGuide3.setVisibility(View.VISIBLE);
                clGuide4.setVisibility(View.INVISIBLE);
                break;
            case 4:
                clGuide0.setVisibility(View.INVISIBLE);
                clGuide1.setVisibility(View.INVISIBLE);
                clGuide2.setVisibility(View.INVISIBLE);
                clGuide3.setVisibility(View.INVISIBLE);
                clGuide4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to a new auth manager so that third-party login flows started from
        // this screen receive their callback.
        new UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Visibility is restored before anything else, so the interstitial counter resumes at
        // once. The red point and the floating view are refreshed on every return.
        isMainVisible = true;
        initRedPoint();
        EventBusHelper.post(new ResetFloatEvent());
        if (mTimer != null) {
            mTimer.resume();
        }
        // Runs on every resume once the main guide is done. The exchange record guide runs until
        // it is completed, and after that the bidding guide is checked. Each resume issues the
        // network requests again.
        if (SpGuide.isGuide()) {
            if (!SpGuide.isGuideExchange()) {
                initGuideExchangeRecord();
            } else {
                //兑换大厅引导
                initGuideExchangeBidding();
            }
        }
    }

    private void initRedPoint() {
        // Success sets the shared Constant.hasRed and posts a red point event. An error clears the
        // flag and posts one without the point, so subscribers always get the latest state.
        ExchangeModel.getInstance().hasTowerCount(this, new NormalCallBack() {
            @Override
            public void onCall() {
                Constant.hasRed = true;
                EventBusHelper.post(new RedPointEvent(true));
            }

            @Override
            public void onError(String error) {
                Constant.hasRed = false;
                EventBusHelper.post(new RedPointEvent(false));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With ads enabled, back shows the quit dialog instead of closing the activity.
        if (AdConfig.OPEN_AD) {
            DialogUtil.showQuitDialog(this);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetActiveEvent(GetActiveEvent event) {
        // Any GetActiveEvent moves the screen to tab index 1.
        switchPage(1);
    }

    public void switchPage(int page) {
        // Selecting the tab and then setting the pager keeps the two on the same index when the
        // switch is made in code.
        mTabLayout.selectTab(mTabLayout.getTabAt(page));
        mViewPager.setCurrentItem(page);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideEvent(GuideEvent event) {
        guide(event.getItemOneCoin());

    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer stops its thread, so no further interstitial checks run after the
        // activity is destroyed.
        EventBusHelper.unregister(this);
        if (mAppTimer != null) {
            mAppTimer.cancel();
        }
        super.onDestroy();
    }

    private void initGuideExchangeRecord() {
        // A null bean, an empty list, or an error all fall through to the bidding guide. A
        // non-empty list starts the exchange guide at step 0, but only if the main guide is still
        // marked done.
        ExchangeModel.getInstance().getExchangeList(this, false, new CommonCallBack<MyExchangeBean>() {
            @Override
            public void onCallBack(MyExchangeBean bean) {
                if (bean == null) {
                    initGuideExchangeBidding();
                    return;
                }
                if (bean.getList().size() > 0) {
                    guideExchange = true;
                    if (SpGuide.isGuide()) {
                        initGuideExchangeStep(0);
                    }
                } else {
                    initGuideExchangeBidding();
                }
            }

            @Override
            public void onError() {
                initGuideExchangeBidding();
            }
        });
    }

    private void initGuideExchangeStep(int step) {
        // Unless IS_SKIN is set, the tip text is overwritten with the fixed exchange hint before
        // any step is shown.
        if (!Constant.IS_SKIN) {
            tvTip0Exchange.setText("兑换商品的场次在这里哦!");
        }
        // Step 0 shows the hint on the "my" tab, step 1 shows the record hint, and step 2 hides
        // both. Other values change nothing.
        switch (step) {
            case 0:
                clGuideMy.setVisibility(View.VISIBLE);
                clGuideExchange.setVisibility(View.GONE);
                break;
            case 1:
                clGuideMy.setVisibility(View.GONE);
                clGuideExchange.setVisibility(View.VISIBLE);
                break;
            case 2:
                clGuideMy.setVisibility(View.GONE);
                clGuideExchange.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initGuideExchangeBiddingStep(int step) {
        // Same three-step scheme as the exchange guide, applied to the bidding hints.
        switch (step) {
            case 0:
                clGuideMyBidding.setVisibility(View.VISIBLE);
                clGuideExchangeBidding.setVisibility(View.GONE);
                break;
            case 1:
                clGuideMyBidding.setVisibility(View.GONE);
                clGuideExchangeBidding.setVisibility(View.VISIBLE);
                break;
            case 2:
                clGuideMyBidding.setVisibility(View.GONE);
                clGuideExchangeBidding.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void initGuideExchangeBidding() {
        // Once bidding guide completion is stored, nothing is requested or shown.
        if (!SpGuide.isGuideExchangeBidding()) {
            viewModel = new ViewModelProvider(this).get(ExchangeBiddingViewModel.class);
            viewModel.getBiddingList();
            // Step 0 is shown only when the fetched list has at least one entry. A null or empty
            // list shows no guide.
            viewModel.getBiddingListResult().observe(this, list -> {
                if (list != null && list.size() > 0) {
                    initGuideExchangeBiddingStep(0);
                }
            });
        }
    }

    private void initTimer() {
        // At most one countdown exists at a time. onPause pauses it and onResume resumes it.
        if (mTimer == null) {
            // 300000 ms is five minutes, with a tick every 1000 ms. onTick does nothing, so only
            // onFinish matters.
            mTimer = new CountDownTimerSupport(300000, 1000);
            mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The reference is cleared before initTowerPop, so the next initTimer call can
                    // create a fresh countdown.
                    mTimer = null;
                    initTowerPop();
                }

                @Override
                public void onCancel() {

                }
            });
            mTimer.start();
        }
    }

    /**
     * Fetches a tower pop and shows it when non-null. Confirm, cancel, and errors all call
     * initTimer, so the next pop comes about five visible minutes later. Confirm also opens
     * RankingActivity with the pop's id and pid. A null bean without an error starts no countdown,
     * which ends the chain until initTowerPop is called again.
     */
    private void initTowerPop() {
        RankingModel.getInstance().getTowerPop(this, new CommonCallBack<TowerPopEntity>() {
            @Override
            public void onCallBack(TowerPopEntity bean) {
                if (bean != null) {
                    DialogUtil.showWarnRankingStrongDialog(MainActivity.this, bean, new WarnRankingStrongDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            initTimer();
                            RankingActivity.start(MainActivity.this, bean.getId(), bean.getPid());
                        }

                        @Override
                        public void onCancel() {
                            initTimer();
                        }
                    });
                }
            }

            @Override
            public void onError() {
                initTimer();
            }
        });
    }
}
