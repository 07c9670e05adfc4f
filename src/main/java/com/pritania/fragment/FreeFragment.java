/*
 * Runs a screen where the user collects reward balls, trades activity points and coins against
 * each other, and watches a scrolling feed of generated exchange messages. Each of seven balls has
 * a status stored in BallManager: 0 is drawn as a gray ball, 1 as a lit ball with a claim icon,
 * and 2 hides the ball. initBallStatus draws one ball from its status, and initAllBallStatus
 * redraws every enabled ball and then refreshes the shared activity display. A rewarded video
 * moves balls 1-5 from 0 to 1 and a share moves ball 7 from 0 to 1; catchBall then flies a lit
 * ball toward mVcenter, stores status 2 and adds activity points. The ad and share switches in
 * AdConfig and Constant, plus the install channel, decide which balls and rows appear, and the
 * fragment listens for BallStatusEvent between initLayout and onDestroy.
 */
package com.pritania.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotro.advertisement.AdManage;
import com.lanrotro.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.lanrotro.advertisement.config.AdConfig;
import com.lanrotro.advertisement.config.AdConfigManager;
import com.lanrotro.cache.active.SpActive;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.lanrotro.umeng.statistics.StatisticsValue;
import com.pritania.BaseActivity;
import com.pritania.BaseApplication;
import com.pritania.BaseFragment;
import com.pritania.R;
import com.pritania.activity.ActiveStrategyActivity;
import com.pritania.activity.ExchangeDetailActivity;
import com.pritania.activity.MiaoshaActivity;
import com.pritania.cache.user.SpUser;
import com.pritania.common.BallManager;
import com.pritania.common.ScoreManager;
import com.pritania.config.Constant;
import com.pritania.core.login.LoginActivity;
import com.pritania.event.BallStatusEvent;
import com.pritania.event.EventBusHelper;
import com.pritania.event.LoginStatusEvent;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.plugs.CallBack;
import com.pritania.plugs.channel.ChannelPlug;
import com.pritania.plugs.share.UmShareListener;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.util.AnimationUtil;
import com.pritania.util.CommonUtil;
import com.pritania.util.DesensitizationUtils;
import com.pritania.util.DialogUtil;
import com.pritania.util.FastClickUtil;
import com.pritania.util.SignHelper;
import com.pritania.util.ToastUtil;
import com.pritania.widget.MyMarqueeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class FreeFragment extends BaseFragment {

    /**
     * These three text views are handed to BaseApplication in initLayout, so score and activity
     * updates made elsewhere in the app are written into this screen as well.
     */
    @BindView(R.id.tv_score)
    TextView mTvScore;

    @BindView(R.id.tv_active)
    TextView mTvActive;

    @BindView(R.id.tv_active_cat)
    TextView mTvActiveCat;

    @BindView(R.id.marqueeView)
    MyMarqueeView mMarqueeView;

    /**
     * Container that receives the small banner ad when ads are on; left empty otherwise.
     */
    @BindView(R.id.fl_ad)
    FrameLayout mFlAd;
    /**
     * Ball containers: sign-in is ball 6, the five video rows are balls 1-5 and the share row is
     * ball 7; catchBall animates these and initBallStatus toggles their visibility.
     */
    @BindView(R.id.ll_sign_in)
    ConstraintLayout mLlSignIn;
    @BindView(R.id.ll_watch_video1)
    ConstraintLayout mLlWatchVideo1;
    @BindView(R.id.ll_watch_video2)
    ConstraintLayout mLlWatchVideo2;
    @BindView(R.id.ll_watch_video3)
    ConstraintLayout mLlWatchVideo3;
    @BindView(R.id.ll_watch_video4)
    ConstraintLayout mLlWatchVideo4;
    @BindView(R.id.ll_watch_video5)
    ConstraintLayout mLlWatchVideo5;
    /**
     * Per-ball labels: the first of each pair gets the gray or lit ball background, the second is
     * the description whose color dims to white_80 at status 0.
     */
    @BindView(R.id.tv_sign_in)
    TextView mTvSignIn;
    @BindView(R.id.tv_watch_video1)
    TextView mTvWatchVideo1;
    @BindView(R.id.tv_watch_video2)
    TextView mTvWatchVideo2;
    @BindView(R.id.tv_watch_video3)
    TextView mTvWatchVideo3;
    @BindView(R.id.tv_watch_video4)
    TextView mTvWatchVideo4;
    @BindView(R.id.tv_watch_video5)
    TextView mTvWatchVideo5;
    @BindView(R.id.tv_sign_in_text)
    TextView mTvSignInText;
    @BindView(R.id.tv_watch_video1_text)
    TextView mTvWatchVideo1Text;
    @BindView(R.id.tv_watch_video2_text)
    TextView mTvWatchVideo2Text;
    @BindView(R.id.tv_watch_video3_text)
    TextView mTvWatchVideo3Text;
    @BindView(R.id.tv_watch_video4_text)
    TextView mTvWatchVideo4Text;
    @BindView(R.id.tv_watch_video5_text)
    TextView mTvWatchVideo5Text;
    /**
     * Row that resets collected video balls after a rewarded video; it is made INVISIBLE rather
     * than GONE when ads are off, so it keeps its space in the layout.
     */
    @BindView(R.id.ll_refresh_ball)
    LinearLayout mLlRefreshBall;
    /**
     * Claim icons 1-7 pair with balls 1-7; they are shown with a scale animation at status 1 and
     * hidden at status 0 and 2.
     */
    @BindView(R.id.iv_get_active_1)
    ImageView mIvGetActive1;
    @BindView(R.id.iv_get_active_2)
    ImageView mIvGetActive2;
    @BindView(R.id.iv_get_active_3)
    ImageView mIvGetActive3;
    @BindView(R.id.iv_get_active_4)
    ImageView mIvGetActive4;
    @BindView(R.id.iv_get_active_5)
    ImageView mIvGetActive5;
    @BindView(R.id.iv_get_active_6)
    ImageView mIvGetActive6;
    @BindView(R.id.iv_get_active_7)
    ImageView mIvGetActive7;
    /**
     * Reference view whose x and y positions set how far each ball travels in catchBall.
     */
    @BindView(R.id.v_center)
    View mVcenter;
    @BindView(R.id.ll_share)
    ConstraintLayout mLlShare;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_share_text)
    TextView mTvShareText;
    @BindView(R.id.tv_active_title_str)
    TextView mTvClickReceive;


    /**
     * Marquee lines built once in initLayout and reused by onResume when the marquee is restarted;
     * nothing clears it, so it holds only the entries added in initLayout.
     */
    private List<String> marList = new ArrayList<>();


    /**
     * Shared generator for both the marquee amounts and the share reward in shareApp.
     */
    private Random random = new Random();

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static FreeFragment newInstance() {
        return new FreeFragment();
    }

    /**
     * Setup runs in a fixed order: bus registration, score and activity binding, ball drawing,
     * then shaking, so that doShake sees the visibility that initAllBallStatus has just set.
     */
    @Override
    protected void initLayout() {

        // Registered here and unregistered in onDestroy; onBallStatusEvent only receives events
        // while this registration holds.
        EventBusHelper.register(this);

        // BaseApplication keeps this text view and updateScore writes the current score into it;
        // the same pattern follows for the two activity views.
        BaseApplication.setFreeTakeScoreTv(mTvScore);
        BaseApplication.updateScore();

        BaseApplication.setTvActiveFreeTake(mTvActive);
        BaseApplication.setTvActiveCat(mTvActiveCat);
        BaseApplication.updateActive();

        // Must run before doShake, because doShake animates only the containers that are VISIBLE
        // after this pass.
        initAllBallStatus();
        doShake();


        // The loop runs for i = 0..10, giving 11 generated lines plus one fixed line inserted
        // after i = 5; with the two lines appended below the list ends with 14 entries. Activity
        // is a multiple of 10 in 0..490 and the coin figure is 100 times it, e.g. nextInt gives
        // 12, so 120 activity and 12000 coins.
        for (int i = 0; i <= 10; i++) {
            int active = random.nextInt(50) * 10;
            marList.add(String.format("用户%s用%d活跃度，兑换了%d金币", DesensitizationUtils.getShowName(CommonUtil.genUid()),
                    active, 100 * active));

            if (i == 5) {
                marList.add("七天轻松拿10000金币");
            }
        }
        // Appended after the loop with fixed numbers, 300 activity and 200 * 100 = 20000 coins,
        // rather than the 100-times ratio used in the loop.
        marList.add(String.format("用户%s用%d活跃度，兑换了%d金币", DesensitizationUtils.getShowName(CommonUtil.genUid()),
                300, 200 * 100));

        marList.add("七天轻松拿10000金币");
        // Starts flipping through the list; onStop stops it and onResume restarts it with the same
        // list.
        mMarqueeView.startWithList(marList);


        // Every marquee entry opens the same detail page, regardless of position.
        mMarqueeView.setOnItemClickListener((position, view) -> {
            toLinkPageNormal(ExchangeDetailActivity.class);
        });


        // With ads on, all five video rows are shown and the banner fills mFlAd; their ball states
        // are then drawn by initAllBallStatus.
        if (AdConfig.OPEN_AD) {
            mLlWatchVideo1.setVisibility(View.VISIBLE);
            mLlWatchVideo2.setVisibility(View.VISIBLE);
            mLlWatchVideo3.setVisibility(View.VISIBLE);
            mLlWatchVideo4.setVisibility(View.VISIBLE);
            mLlWatchVideo5.setVisibility(View.VISIBLE);

            AdManage.getInstance().showBannerAd(getActivity(), AdConfigManager.getInstance().getGroMoreSmallBanner(), mFlAd,
                    AdManage.BANNER_SMALL_HEIGHT, null);
        } else {
            // With ads off, the video rows and their claim icons 1-5 are hidden, and
            // initAllBallStatus skips balls 1-5 so nothing shows them again.
            mLlWatchVideo1.setVisibility(View.GONE);
            mLlWatchVideo2.setVisibility(View.GONE);
            mLlWatchVideo3.setVisibility(View.GONE);
            mLlWatchVideo4.setVisibility(View.GONE);
            mLlWatchVideo5.setVisibility(View.GONE);
            mIvGetActive1.setVisibility(View.GONE);
            mIvGetActive2.setVisibility(View.GONE);
            mIvGetActive3.setVisibility(View.GONE);
            mIvGetActive4.setVisibility(View.GONE);
            mIvGetActive5.setVisibility(View.GONE);

            //不开启广告 没有分享跟刷新
            if (!Constant.OPEN_SHARE) {
                mLlShare.setVisibility(View.GONE);
            }
        }

        // Applied after the branch above, so the share row is hidden for this channel whatever the
        // ad and share switches say.
        if (TextUtils.equals("vivo", ChannelPlug.getChannel(getContext()))) {
            mLlShare.setVisibility(View.GONE);
        }

        // The refresh row only makes sense with rewarded videos; when ads are on it gets the scale
        // animation to draw attention.
        if (!AdConfig.OPEN_AD) {
            mLlRefreshBall.setVisibility(View.INVISIBLE);
        } else {
            mLlRefreshBall.setAnimation(AnimationUtil.scaleBox());
        }

    }


    /**
     * Stops the marquee only when the host activity still exists and is not destroyed, so a stop
     * during teardown does not touch a dead view tree.
     */
    @Override
    public void onStop() {
        super.onStop();
        Activity activity = getActivity();

        if (activity != null && !activity.isDestroyed() && mMarqueeView != null) {
            mMarqueeView.stopFlipping();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the marquee only if onStop halted it, avoiding a second startWithList on a
        // marquee that is still flipping.
        if (mMarqueeView != null && !mMarqueeView.isFlipping()) {
            mMarqueeView.startWithList(marList);
        }

        // Animations are cleared in onPause, so the shake is reapplied on every resume.
        doShake();
    }

    /**
     * Delivered on the main thread, so redrawing the ball views directly here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBallStatusEvent(BallStatusEvent event) {
        initAllBallStatus();
    }


    /**
     * Only the ball containers lose their animations here; the claim icons keep their scale
     * animation and onResume reapplies the shake to the containers.
     */
    @Override
    public void onPause() {
        super.onPause();
        mLlSignIn.clearAnimation();
        mLlWatchVideo1.clearAnimation();
        mLlWatchVideo2.clearAnimation();
        mLlWatchVideo3.clearAnimation();
        mLlWatchVideo4.clearAnimation();
        mLlWatchVideo5.clearAnimation();
        mLlShare.clearAnimation();
    }


    /**
     * Balls 1-5 are drawn only with ads on and ball 7 only with sharing on, so disabled balls keep
     * whatever visibility initLayout gave them. Ball 6 is always drawn. The closing updateActive
     * refreshes the activity text after any status change.
     */
    final void initAllBallStatus() {

        if (AdConfig.OPEN_AD) {
            initBallStatus(1, mLlWatchVideo1, mTvWatchVideo1, mTvWatchVideo1Text, mIvGetActive1);
            initBallStatus(2, mLlWatchVideo2, mTvWatchVideo2, mTvWatchVideo2Text, mIvGetActive2);
            initBallStatus(3, mLlWatchVideo3, mTvWatchVideo3, mTvWatchVideo3Text, mIvGetActive3);
            initBallStatus(4, mLlWatchVideo4, mTvWatchVideo4, mTvWatchVideo4Text, mIvGetActive4);
            initBallStatus(5, mLlWatchVideo5, mTvWatchVideo5, mTvWatchVideo5Text, mIvGetActive5);
        }

        initBallStatus(6, mLlSignIn, mTvSignIn, mTvSignInText, mIvGetActive6);

        if (Constant.OPEN_SHARE) {
            initBallStatus(7, mLlShare, mTvShare, mTvShareText, mIvGetActive7);
        }
        BaseApplication.updateActive();
    }


    /**
     * Each container gets the shake animation only when it is currently VISIBLE, so collected
     * balls (status 2, GONE) and disabled rows stay still. Null checks cover calls made before
     * views are bound.
     */
    private void doShake() {

        if (mLlSignIn != null && mLlSignIn.getVisibility() == View.VISIBLE) {
            mLlSignIn.setAnimation(AnimationUtil.shakeBall());
        }

        if (mLlWatchVideo1 != null && mLlWatchVideo1.getVisibility() == View.VISIBLE) {
            mLlWatchVideo1.setAnimation(AnimationUtil.shakeBall());
        }

        if (mLlWatchVideo2 != null && mLlWatchVideo2.getVisibility() == View.VISIBLE) {
            mLlWatchVideo2.setAnimation(AnimationUtil.shakeBall());
        }
        if (mLlWatchVideo3 != null && mLlWatchVideo3.getVisibility() == View.VISIBLE) {
            mLlWatchVideo3.setAnimation(AnimationUtil.shakeBall());
        }
        if (mLlWatchVideo4 != null && mLlWatchVideo4.getVisibility() == View.VISIBLE) {
            mLlWatchVideo4.setAnimation(AnimationUtil.shakeBall());
        }
        if (mLlWatchVideo5 != null && mLlWatchVideo5.getVisibility() == View.VISIBLE) {
            mLlWatchVideo5.setAnimation(AnimationUtil.shakeBall());
        }
        if (mLlShare != null && mLlShare.getVisibility() == View.VISIBLE) {
            mLlShare.setAnimation(AnimationUtil.shakeBall());
        }
    }


    /**
     * Resets only collected video balls: status 2 goes back to 0, while a ball at 1 keeps its
     * pending reward. For example statuses 2,1,0,2,2 for balls 1-5 become 0,1,0,0,0. Balls 6 and 7
     * are never reset here.
     */
    private void refreshBallStatus() {

        if (AdConfig.OPEN_AD) {
            if (BallManager.getInstance().getBallStatus(1) == 2) {
                BallManager.getInstance().saveBallStatus(1, 0);
            }
            if (BallManager.getInstance().getBallStatus(2) == 2) {
                BallManager.getInstance().saveBallStatus(2, 0);
            }
            if (BallManager.getInstance().getBallStatus(3) == 2) {
                BallManager.getInstance().saveBallStatus(3, 0);
            }
            if (BallManager.getInstance().getBallStatus(4) == 2) {
                BallManager.getInstance().saveBallStatus(4, 0);
            }
            if (BallManager.getInstance().getBallStatus(5) == 2) {
                BallManager.getInstance().saveBallStatus(5, 0);
            }
        }

        // Redraw first so the reset balls become VISIBLE, then shake, since doShake skips hidden
        // views.
        initAllBallStatus();
        doShake();
    }

    /**
     * Maps one ball's stored status onto its container (iv), background label (bg), description
     * (desc) and claim icon; every view is null-checked, so any of them may be passed as null.
     * Unknown status values leave the views untouched.
     */
    private void initBallStatus(final int ball, final ConstraintLayout iv, TextView bg, TextView desc,
                                ImageView getBallView) {
        switch (BallManager.getInstance().getBallStatus(ball)) {

            // Status 0: ball shown gray with dimmed description and no claim icon.
            case 0:

                if (iv != null) {
                    iv.setVisibility(View.VISIBLE);
                }
                if (bg != null) {
                    bg.setBackgroundResource(R.mipmap.ic_ball_gray);
                    bg.setVisibility(View.VISIBLE);
                    bg.setTextColor(getResources().getColor(R.color.white));
                }
                if (desc != null) {
                    desc.setVisibility(View.VISIBLE);
                    desc.setTextColor(getResources().getColor(R.color.white_80));
                }

                // invalidate after clearAnimation forces a redraw so the icon's scale animation
                // does not stay on screen before it is hidden.
                if (getBallView != null) {
                    //清除动画
                    getBallView.clearAnimation();
                    getBallView.invalidate();
                    getBallView.setVisibility(View.GONE);
                }

                break;

            // Status 1: ball lit, description full white and claim icon shown.
            case 1:

                if (iv != null) {
                    iv.setVisibility(View.VISIBLE);
                }
                if (bg != null) {
                    bg.setBackgroundResource(R.mipmap.ic_ball_light);
                    bg.setVisibility(View.VISIBLE);
                    bg.setTextColor(getResources().getColor(R.color.white));
                }

                if (desc != null) {
                    desc.setVisibility(View.VISIBLE);
                    desc.setTextColor(getResources().getColor(R.color.white));
                }

                // The icon is only re-shown and re-animated when it is GONE. Click handlers set it
                // INVISIBLE before catchBall, so a redraw during the ball's flight does not bring
                // the icon back or restart its animation.
                if (getBallView != null) {
                    if (getBallView.getVisibility() == View.GONE) {
                        getBallView.setVisibility(View.VISIBLE);
                        getBallView.setAnimation(AnimationUtil.scaleBox());
                    }
                }

                break;

            // Status 2: the ball, its labels and its icon are all removed from the layout.
            case 2:

                if (getBallView != null) {
                    //清除动画
                    getBallView.clearAnimation();
                    getBallView.setVisibility(View.GONE);
                }
                if (iv != null) {
                    iv.setVisibility(View.GONE);
                }
                if (bg != null) {
                    bg.setVisibility(View.GONE);
                }
                if (desc != null) {
                    desc.setVisibility(View.GONE);
                }

                break;

            default:
                break;
        }
    }


    /**
     * One handler for every tappable view; the ids listed here are the ones bound to it.
     */
    @OnClick({R.id.ll_watch_video1, R.id.ll_watch_video2, R.id.ll_watch_video3, R.id.ll_watch_video4, R.id.ll_watch_video5, R.id.ll_sign_in, R.id.iv_get_active_1, R.id.iv_get_active_2,
            R.id.iv_get_active_3, R.id.iv_get_active_4, R.id.iv_get_active_5, R.id.iv_get_active_6, R.id.iv_get_active_7, R.id.ll_share, R.id.ll_refresh_ball,
            R.id.tv_active_exchange_score, R.id.tv_score_exchange_active,R.id.tv_get_strategy,R.id.iv_free_go_choujiang})
    public void onViewClicked(View view) {
        // A rapid repeat on the same view id is dropped before any login check or ad request runs.
        if (FastClickUtil.isFastClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            //收集所有成熟的小球
            case R.id.ll_current_active:
                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }
                catchAllMatureBall();
                break;

            //刷新小球
            case R.id.ll_refresh_ball:

                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }

                // The reset happens only in onReward, so closing the video without a reward
                // changes no ball.
                AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
                    @Override
                    public void onReward() {
                        refreshBallStatus();
                    }
                });
                break;

            //活跃度兑换金币
            case R.id.tv_active_exchange_score:
                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }
                //金币越多，兑换所需的活跃度越高
                int spendActive;

                // Cost in activity rises with the coins already held: below 7000 it costs 10,
                // below 8500 15, below 9500 30, otherwise 50. For example a score of 8000 fails
                // the first test and passes the second, so the cost is 15.
                if(ScoreManager.getInstance().getScore() < 7000){
                    spendActive = 10;
                }else if (ScoreManager.getInstance().getScore() < 8500){
                    spendActive = 15;
                }else if (ScoreManager.getInstance().getScore() < 9500){
                    spendActive = 30;
                }else{
                    spendActive = 50;
                }

                // Too little activity shows an information dialog whose button does nothing, and
                // the exchange stops.
                if (SpActive.getActive() < spendActive) {
                    String msg = String.format("活跃度达到%d后才可兑换成金币",spendActive);
                    DialogUtil.showFreeDialog(getContext(), msg, "知道了", new CallBack(){
                        @Override
                        public void call(Object param) {
                        }
                    });
                    return;
                }

                // Effectively final copy, required so the anonymous callback can capture the
                // chosen cost.
                int finalExchangeActive = spendActive;
                DialogUtil.showFreeDialog(getContext(),
                        String.format("确定使用%d活跃度兑换1000金币吗",spendActive),
                        "确认兑换", new CallBack(){
                            @Override
                            public void call(Object param) {
                                // Activity is read again when the confirm button is pressed, since
                                // the dialog can stay open while the value changes.
                                if(SpActive.getActive() < finalExchangeActive){
                                    ToastUtil.show(String.format("活跃度达到%d后才可兑换成金币",finalExchangeActive));
                                    return;
                                }
                                // The 1000-coin grant runs only inside the activity call's
                                // callback, so coins are requested after that call reports back;
                                // the reward dialog in turn waits for the score call.
                                ActiveModel.getInstance().addActiveCheckLogin(getActivity(),
                                        ActiveModel.TYPE_SCORE_ACTIVE_EXCHANGE,
                                        finalExchangeActive, false,
                                        activeBean -> ScoreModel.getInstance().addScore(getActivity(), ScoreModel.ID_ADD_SCORE_4,"1000",
                                                ScoreModel.TYPE_SCORE_ACTIVE_EXCHANGE,
                                                scoreBean ->
                                                {
                                                    DialogUtil.showLoopDialog((BaseActivity) getContext(),
                                                            scoreBean.getRewardScore(),false);
                                                })
                                );
                    }
                    });
                break;

            //金币兑换活跃度
            case R.id.tv_score_exchange_active:
                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }

                int coin ;
                // Coin cost rises with current activity: below 70 it is 1000, below 120 1500,
                // below 170 2000, below 220 2500, otherwise 3000. For example activity 150 fails
                // the first two tests and passes the third, so the cost is 2000.
                if(SpActive.getActive() < 70){
                    coin = 1000;
                }else if (SpActive.getActive() < 120){
                    coin = 1500;
                }else if (SpActive.getActive() < 170){
                    coin = 2000;
                }else if (SpActive.getActive() < 220){
                    coin = 2500;
                }else {
                    coin = 3000;
                }

                // Too few coins ends the flow with an information dialog; its callback is empty.
                if(ScoreManager.getInstance().getScore() < coin){
                    String msg = String.format("金币达到%d后才可兑换成活跃",coin);
                    DialogUtil.showFreeDialog(getContext(), msg,
                            "知道了", new CallBack(){
                                @Override
                                public void call(Object param) {
                                }
                            });
                    return;
                }
                // Effectively final copy for capture by the confirm callback.
                int finalExchangeScore = coin;


                DialogUtil.showFreeDialog(getContext(),
                        String.format("确定使用%d金币兑换10活跃吗",coin),
                        "确认兑换", new CallBack(){
                            @Override
                            public void call(Object param) {
                                // Score is read again at confirm time for the same reason as the
                                // activity check above.
                                if(ScoreManager.getInstance().getScore() < finalExchangeScore){
                                    ToastUtil.show(String.format("金币达到%d后才可兑换成活跃度",finalExchangeScore));
                                    return;
                                }
                                // Coins are consumed first and the fixed 10 activity is added only
                                // in the consume callback, followed by the activity reward dialog.
                                ScoreModel.getInstance().consumeScore(getActivity(),
                                        "1",
                                        String.valueOf(finalExchangeScore),
                                        scoreBean ->
                                                ActiveModel.getInstance().addActiveCheckLogin(getActivity(),
                                                        ActiveModel.TYPE_ACTIVE_SCORE_EXCHANGE,
                                                        10, true,
                                                        bean ->
                                                        {
                                                            DialogUtil.showActiveLoopDialog(getContext(), 10, true);
                                                        })
                                )
                                ;
                            }
                        });

                break;

            //每日签到
            case R.id.ll_sign_in:
                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }
                // At status 0 the user is sent to the sign-in dialog first; at status 1 the ball
                // is collected; at status 2 the tap does nothing.
                switch (BallManager.getInstance().getBallStatus(6)) {
                    case 0:
                        DialogUtil.showFreeDialog(getContext(), "完成签到才可领取", "立即签到", new CallBack() {
                            @Override
                            public void call(Object param) {
                                openSignInDialog();
                            }
                        });
                        break;

                    case 1:
                        // Hidden as INVISIBLE rather than GONE so initBallStatus case 1 does not
                        // re-show it while the ball is flying.
                        if (mIvGetActive6.getVisibility() == View.VISIBLE) {
                            mIvGetActive6.clearAnimation();
                            mIvGetActive6.setVisibility(View.INVISIBLE);
                        }
                        catchBall(mLlSignIn, 6);
                        break;

                    case 2:
                        break;
                    default:
                        break;
                }
                break;


            //看小视频
            case R.id.ll_watch_video1:
            // The row and its claim icon share one handler, so tapping either does the same thing.
            // Status 0 plays a rewarded video for this ball, status 1 collects it, status 2 is
            // ignored; balls 2-5 below follow the same pattern.
            case R.id.iv_get_active_1:

                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }
                switch (BallManager.getInstance().getBallStatus(1)) {
                    case 0:
                        showVideo(1);
                        break;

                    case 1:
                        if (mIvGetActive1.getVisibility() == View.VISIBLE) {
                            mIvGetActive1.clearAnimation();
                            mIvGetActive1.setVisibility(View.INVISIBLE);
                        }
                        catchBall(mLlWatchVideo1, 1);
                        break;

                    case 2:
                        break;
                    default:
                        break;
                }
                break;

            //看小视频
            case R.id.ll_watch_video2:
            case R.id.iv_get_active_2:

                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }

                switch (BallManager.getInstance().getBallStatus(2)) {
                    case 0:
                        showVideo(2);
                        break;

                    case 1:
                        if (mIvGetActive2.getVisibility() == View.VISIBLE) {
                            mIvGetActive2.clearAnimation();
                            mIvGetActive2.setVisibility(View.INVISIBLE);
                        }
                        catchBall(mLlWatchVideo2, 2);
                        break;

                    case 2:
                        break;
                    default:
                        break;
                }
                break;

            //看小视频
            case R.id.ll_watch_video3:
            case R.id.iv_get_active_3:

                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }

                switch (BallManager.getInstance().getBallStatus(3)) {
                    case 0:
                        showVideo(3);
                        break;

                    case 1:
                        if (mIvGetActive3.getVisibility() == View.VISIBLE) {
                            mIvGetActive3.clearAnimation();
                            mIvGetActive3.setVisibility(View.INVISIBLE);
                        }
                        catchBall(mLlWatchVideo3, 3);
                        break;

                    case 2:
                        break;
                    default:
                        break;
                }

                break;

            //看小视频
            case R.id.ll_watch_video4:
            case R.id.iv_get_active_4:
                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }

                switch (BallManager.getInstance().getBallStatus(4)) {
                    case 0:
                        showVideo(4);
                        break;

                    case 1:
                        if (mIvGetActive4.getVisibility() == View.VISIBLE) {
                            mIvGetActive4.clearAnimation();
                            mIvGetActive4.setVisibility(View.INVISIBLE);
                        }
                        catchBall(mLlWatchVideo4, 4);
                        break;

                    case 2:
                        break;
                    default:
                        break;
                }
                break;

            //看小视频
            case R.id.ll_watch_video5:
            case R.id.iv_get_active_5:

                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }

                switch (BallManager.getInstance().getBallStatus(5)) {
                    case 0:
                        showVideo(5);
                        break;

                    case 1:
                        if (mIvGetActive5.getVisibility() == View.VISIBLE) {
                            mIvGetActive5.clearAnimation();
                            mIvGetActive5.setVisibility(View.INVISIBLE);
                        }
                        catchBall(mLlWatchVideo5, 5);
                        break;

                    case 2:
                        break;
                    default:
                        break;
                }
                break;

            // Same flow as tapping the sign-in row for ball 6.
            case R.id.iv_get_active_6:
                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }

                switch (BallManager.getInstance().getBallStatus(6)) {
                    case 0:
                        DialogUtil.showFreeDialog(getContext(), "完成签到才可领取", "立即签到", new CallBack() {
                            @Override
                            public void call(Object param) {
                                openSignInDialog();
                            }
                        });
                        break;

                    case 1:
                        if (mIvGetActive6.getVisibility() == View.VISIBLE) {
                            mIvGetActive6.clearAnimation();
                            mIvGetActive6.setVisibility(View.INVISIBLE);
                        }
                        catchBall(mLlSignIn, 6);
                        break;

                    case 2:
                        break;
                    default:
                        break;
                }
                break;

            // Claim icon for the share ball; at status 0 the dialog offers a share, which is what
            // moves ball 7 to status 1 in shareApp.
            case R.id.iv_get_active_7:
                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }

                switch (BallManager.getInstance().getBallStatus(7)) {
                    case 0:

                        DialogUtil.showFreeDialog(getContext(), "完成一次分享才可领取", "立即分享", new CallBack() {
                            @Override
                            public void call(Object param) {
                                shareApp();
                            }
                        });

                        break;

                    case 1:
                        if (mIvGetActive7.getVisibility() == View.VISIBLE) {
                            mIvGetActive7.clearAnimation();
                            mIvGetActive7.setVisibility(View.INVISIBLE);
                        }
                        catchBall(mLlShare, 7);
                        break;

                    case 2:
                        break;
                    default:
                        break;
                }
                break;

            // Share row, handled exactly like claim icon 7.
            case R.id.ll_share:
                if(!SpUser.checkLogin()){
                    showLoginDialog();
                    return;
                }

                switch (BallManager.getInstance().getBallStatus(7)) {
                    case 0:

                        DialogUtil.showFreeDialog(getContext(), "完成一次分享才可领取", "立即分享", new CallBack() {
                            @Override
                            public void call(Object param) {
                                shareApp();
                            }
                        });

                        break;

                    case 1:
                        if (mIvGetActive7.getVisibility() == View.VISIBLE) {
                            mIvGetActive7.clearAnimation();
                            mIvGetActive7.setVisibility(View.INVISIBLE);
                        }
                        catchBall(mLlShare, 7);
                        break;

                    case 2:

                        break;
                    default:
                        break;
                }


                break;

            // Logs a statistics event before opening the strategy page.
            case R.id.tv_get_strategy:

                StatisticsHelper.onEvent(getContext(), StatisticsValue.GET_STRATEGY);

                startActivity(new Intent(getContext(), ActiveStrategyActivity.class));
                break;
            case R.id.iv_free_go_choujiang:
                    toLinkPageNormal(MiaoshaActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * Delegates to SignHelper, which needs a BaseActivity host; the completion callback is empty,
     * so any ball 6 change must come from elsewhere, such as a BallStatusEvent.
     */
    private void openSignInDialog() {
        SignHelper.querySignData((BaseActivity) getActivity(), () -> {

        });
    }

    /**
     * Flies the container toward a point set by mVcenter; only when the animation ends does the
     * ball become collected and earn activity. The animation is attached with setAnimation rather
     * than started explicitly.
     */
    private void catchBall(final ConstraintLayout ll, final int ball) {
        float x = 0f;
        float y = 0f;

        // Offsets are fractions of mVcenter's x and y, with a direction chosen per ball. For
        // example, with mVcenter at x = 500, ball 2 moves x by -400. Any other ball number
        // leaves both offsets at 0.
        switch (ball) {
            case 1:
                x = mVcenter.getX() * 0.5f;
                y = mVcenter.getY() * 0.7f;
                break;
            case 2:
                x = -mVcenter.getX() * 0.8f;
                y = mVcenter.getY() * 0.8f;
                break;
            case 3:
                x = -mVcenter.getX() * 0.4f;
                y = mVcenter.getY() * 0.3f;
                break;
            case 4:
                x = -mVcenter.getX() * 0.1f;
                y = mVcenter.getY() * 0.6f;
                break;
            case 5:
                x = mVcenter.getX() * 0.7f;
                y = mVcenter.getY() * 0.3f;
                break;
            case 6:
                x = -mVcenter.getX() * 0.9f;
                y = -mVcenter.getY() * 0.2f;
                break;
            case 7:
                x = mVcenter.getX() * 0.8f;
                y = -mVcenter.getY() * 0.2f;
                break;
        }

        // For ball numbers outside 1-7 the offsets stay 0, so the translation has no distance but
        // still ends and runs the listener.
        Animation animation = AnimationUtil.translate(x, y);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The container is hidden and status 2 is stored before the activity request, so
                // the ball counts as collected as soon as the flight ends.
                ll.setVisibility(View.GONE);
                //修改小球状态
                BallManager.getInstance().saveBallStatus(ball, 2);

                // Activity earned per ball: balls 1-5 give their own number (ball 3 gives 3), ball
                // 6 gives 3, and any other ball, in practice 7, gives 2.
                int active;
                if (ball == 5) {
                    active = 5;
                } else if (ball == 4) {
                    active = 4;
                } else if (ball == 3) {
                    active = 3;
                } else if (ball == 2) {
                    active = 2;
                } else if (ball == 1) {
                    active = 1;
                } else if (ball == 6) {
                    active = 3;
                } else {
                    active = 2;
                }

                //增加活跃度
                ActiveModel.getInstance().addActiveCheckLogin(getActivity(),
                        ActiveModel.TYPE_ACTIVE_FREE,
                        active, true,
                        bean ->
                        {
                            // Redraw after the activity request reports back, which also refreshes
                            // the activity text through initAllBallStatus.
                            initAllBallStatus();
                        });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The translate animation replaces any shake animation currently on the container.
        ll.setAnimation(animation);

    }

    /**
     * 收集所有成熟的小球
     */
    private void catchAllMatureBall() {
        // Each ball at status 1 starts its own flight; statuses change to 2 only when each
        // animation ends.
        if (BallManager.getInstance().getBallStatus(1) == 1) {
            catchBall(mLlWatchVideo1, 1);
        }
        if (BallManager.getInstance().getBallStatus(2) == 1) {
            catchBall(mLlWatchVideo2, 2);
        }
        if (BallManager.getInstance().getBallStatus(3) == 1) {
            catchBall(mLlWatchVideo3, 3);
        }
        if (BallManager.getInstance().getBallStatus(4) == 1) {
            catchBall(mLlWatchVideo4, 4);
        }
        if (BallManager.getInstance().getBallStatus(5) == 1) {
            catchBall(mLlWatchVideo5, 5);
        }
        if (BallManager.getInstance().getBallStatus(6) == 1) {
            catchBall(mLlSignIn, 6);
        }
        if (BallManager.getInstance().getBallStatus(7) == 1) {
            catchBall(mLlShare, 7);
        }
        // Runs right away, while the balls are still at status 1, so this pass does not hide them;
        // each catchBall callback redraws again after its request completes.
        initAllBallStatus();
    }


    /**
     * Only a status 0 ball is promoted to 1 on reward, so a reward for a ball already at 1 or 2
     * leaves it as is; the redraw runs in every case.
     */
    private void showVideo(final int ball) {

        AdManage.getInstance().showRewardVideoAd(getActivity(), new RewardVideoAdCallBackImpls() {
            @Override
            public void onReward() {
                if (BallManager.getInstance().getBallStatus(ball) == 0) {
                    BallManager.getInstance().saveBallStatus(ball, 1);
                }
                initAllBallStatus();
            }
        });
    }


    /**
     * 分享
     *
     */

    private void shareApp() {
        // The reward runs in onResult, which the share listener calls when a share is reported
        // complete.
        UmSharePlug.getInstance().share(getActivity(), new UmShareListener(getActivity()) {
            @Override
            public void onResult(SHARE_MEDIA shareMedia) {

                // nextInt(20) + 1 gives a reward of 1..20 coins.
                int score = random.nextInt(20) + 1;
                ScoreModel.getInstance().addScore(getContext(), ScoreModel.ID_ADD_SCORE_5,
                        String.valueOf(score),
                        ScoreModel.TYPE_SCORE_11, it ->
                        {
                            // Ball 7 moves to status 1 only from 0, so repeated shares still pay
                            // coins but never reset a collected share ball.
                            if (BallManager.getInstance().getBallStatus(7) == 0) {
                                BallManager.getInstance().saveBallStatus(7, 1);
                                initAllBallStatus();
                            }

                            // With ads on the reward uses the loop dialog (which needs a
                            // BaseActivity context); otherwise a plain dialog shows the coins
                            // granted.
                            if (AdConfig.OPEN_AD) {
                                DialogUtil.showLoopDialog((BaseActivity) getContext(),
                                        it.getRewardScore(), false);
                            } else {
                                DialogUtil.showFreeDialog(getContext(), "分享成功 获得金币" +
                                        it.getRewardScore(), "知道了", new CallBack() {
                                    @Override
                                    public void call(Object param) {
                                    }
                                });
                            }
                        });
                // The parent listener's own onResult runs after the score request has been sent,
                // not after it returns.
                super.onResult(shareMedia);
            }
        });
    }


    /**
     * 显示登录弹窗
     */
    private void showLoginDialog() {
        // After a login completes a LoginStatusEvent(true) is posted so other subscribers can
        // refresh.
        LoginActivity.start(getActivity(), () -> {
            EventBusHelper.post(new LoginStatusEvent(true));
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initLayout; without it the bus would keep delivering events
        // to a destroyed fragment.
        EventBusHelper.unregister(this);
    }

    @Override
    protected int getLayout() {
        // Layout inflated by BaseFragment, whose ids the @BindView fields above rely on.
        return R.layout.fragment_free;
    }

}
