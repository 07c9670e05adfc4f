/*
 * Binds FreeFragment's views from an inflated layout. The constructor finds each required view by
 * id, casts it to the declared type and stores it in the fragment's field. For each clickable view
 * it installs a DebouncingOnClickListener that forwards to onViewClicked, and it keeps that view
 * in a private field. unbind clears the fragment's fields and removes those listeners, and a
 * second call throws IllegalStateException. The constructor needs the inflated layout, and unbind
 * should run before the views are discarded.
 */
package com.pritania.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritania.R;
import com.pritania.widget.MyMarqueeView;

public class FreeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell whether the bindings are
   * already cleared.
   */
  private FreeFragment target;

  /**
   * Clickable views are kept only so unbind can detach their listeners; four of them, from
   * strategy to activeExchangeScore, have no fragment field at all.
   */
  private View watchVideo1View;
  private View signInView;
  private View watchVideo2View;
  private View watchVideo5View;
  private View watchVideo3View;
  private View watchVideo4View;
  private View shareView;
  private View refreshBallView;
  private View getActive1View;
  private View getActive2View;
  private View getActive3View;
  private View getActive4View;
  private View getActive5View;
  private View getActive6View;
  private View getActive7View;
  private View getStrategyView;
  private View freeGoChoujiangView;
  private View scoreExchangeActiveView;
  private View activeExchangeScoreView;

  /**
   * Lookups run in the order written, so the first missing id or wrong type throws from Utils and
   * leaves the later fields unassigned.
   */
  @UiThread
  public FreeFragment_ViewBinding(final FreeFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup, so one instance goes to the cast, the saved field and
    // setOnClickListener.
    View view;
    // The description string appears only in the exception message when the id is missing or the
    // view has another type.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    target.mTvActiveCat = Utils.findRequiredViewAsType(source, R.id.tv_active_cat, "field 'mTvActiveCat'", TextView.class);
    target.mTvWatchVideo1 = Utils.findRequiredViewAsType(source, R.id.tv_watch_video1, "field 'mTvWatchVideo1'", TextView.class);
    target.mTvWatchVideo1Text = Utils.findRequiredViewAsType(source, R.id.tv_watch_video1_text, "field 'mTvWatchVideo1Text'", TextView.class);
    // findRequiredView followed by castView is used here because the raw View is also needed for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_watch_video1, "field 'mLlWatchVideo1' and method 'onViewClicked'");
    // ll_watch_video1 must be a ConstraintLayout in the inflated layout, or castView throws.
    target.mLlWatchVideo1 = Utils.castView(view, R.id.ll_watch_video1, "field 'mLlWatchVideo1'", ConstraintLayout.class);
    watchVideo1View = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // to the main thread runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each handler passes the clicked view, so onViewClicked must tell the sources apart by
        // that view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
    target.mTvSignInText = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_text, "field 'mTvSignInText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign_in, "field 'mLlSignIn' and method 'onViewClicked'");
    target.mLlSignIn = Utils.castView(view, R.id.ll_sign_in, "field 'mLlSignIn'", ConstraintLayout.class);
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvWatchVideo2 = Utils.findRequiredViewAsType(source, R.id.tv_watch_video2, "field 'mTvWatchVideo2'", TextView.class);
    target.mTvWatchVideo2Text = Utils.findRequiredViewAsType(source, R.id.tv_watch_video2_text, "field 'mTvWatchVideo2Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_video2, "field 'mLlWatchVideo2' and method 'onViewClicked'");
    target.mLlWatchVideo2 = Utils.castView(view, R.id.ll_watch_video2, "field 'mLlWatchVideo2'", ConstraintLayout.class);
    watchVideo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Video 5 is bound before videos 3 and 4; the order only decides which missing view is
    // reported first.
    target.mTvWatchVideo5 = Utils.findRequiredViewAsType(source, R.id.tv_watch_video5, "field 'mTvWatchVideo5'", TextView.class);
    target.mTvWatchVideo5Text = Utils.findRequiredViewAsType(source, R.id.tv_watch_video5_text, "field 'mTvWatchVideo5Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_video5, "field 'mLlWatchVideo5' and method 'onViewClicked'");
    target.mLlWatchVideo5 = Utils.castView(view, R.id.ll_watch_video5, "field 'mLlWatchVideo5'", ConstraintLayout.class);
    watchVideo5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvWatchVideo3 = Utils.findRequiredViewAsType(source, R.id.tv_watch_video3, "field 'mTvWatchVideo3'", TextView.class);
    target.mTvWatchVideo3Text = Utils.findRequiredViewAsType(source, R.id.tv_watch_video3_text, "field 'mTvWatchVideo3Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_video3, "field 'mLlWatchVideo3' and method 'onViewClicked'");
    target.mLlWatchVideo3 = Utils.castView(view, R.id.ll_watch_video3, "field 'mLlWatchVideo3'", ConstraintLayout.class);
    watchVideo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvWatchVideo4 = Utils.findRequiredViewAsType(source, R.id.tv_watch_video4, "field 'mTvWatchVideo4'", TextView.class);
    target.mTvWatchVideo4Text = Utils.findRequiredViewAsType(source, R.id.tv_watch_video4_text, "field 'mTvWatchVideo4Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_watch_video4, "field 'mLlWatchVideo4' and method 'onViewClicked'");
    target.mLlWatchVideo4 = Utils.castView(view, R.id.ll_watch_video4, "field 'mLlWatchVideo4'", ConstraintLayout.class);
    watchVideo4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvShareText = Utils.findRequiredViewAsType(source, R.id.tv_share_text, "field 'mTvShareText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", ConstraintLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mTvClickReceive holds the TextView with id tv_active_title_str and gets no click handler.
    target.mTvClickReceive = Utils.findRequiredViewAsType(source, R.id.tv_active_title_str, "field 'mTvClickReceive'", TextView.class);
    // mLlRefreshBall must be a LinearLayout in the inflated layout, or the cast throws.
    view = Utils.findRequiredView(source, R.id.ll_refresh_ball, "field 'mLlRefreshBall' and method 'onViewClicked'");
    target.mLlRefreshBall = Utils.castView(view, R.id.ll_refresh_ball, "field 'mLlRefreshBall'", LinearLayout.class);
    refreshBallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // castView accepts MyMarqueeView or any subclass for marqueeView.
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MyMarqueeView.class);
    target.mFlAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFlAd'", FrameLayout.class);
    // Kept as a plain View, so any view type is accepted for v_center and no cast is done.
    target.mVcenter = Utils.findRequiredView(source, R.id.v_center, "field 'mVcenter'");
    // The seven iv_get_active_N views must all be ImageViews, and every one routes to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_get_active_1, "field 'mIvGetActive1' and method 'onViewClicked'");
    target.mIvGetActive1 = Utils.castView(view, R.id.iv_get_active_1, "field 'mIvGetActive1'", ImageView.class);
    getActive1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_active_2, "field 'mIvGetActive2' and method 'onViewClicked'");
    target.mIvGetActive2 = Utils.castView(view, R.id.iv_get_active_2, "field 'mIvGetActive2'", ImageView.class);
    getActive2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_active_3, "field 'mIvGetActive3' and method 'onViewClicked'");
    target.mIvGetActive3 = Utils.castView(view, R.id.iv_get_active_3, "field 'mIvGetActive3'", ImageView.class);
    getActive3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_active_4, "field 'mIvGetActive4' and method 'onViewClicked'");
    target.mIvGetActive4 = Utils.castView(view, R.id.iv_get_active_4, "field 'mIvGetActive4'", ImageView.class);
    getActive4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_active_5, "field 'mIvGetActive5' and method 'onViewClicked'");
    target.mIvGetActive5 = Utils.castView(view, R.id.iv_get_active_5, "field 'mIvGetActive5'", ImageView.class);
    getActive5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_active_6, "field 'mIvGetActive6' and method 'onViewClicked'");
    target.mIvGetActive6 = Utils.castView(view, R.id.iv_get_active_6, "field 'mIvGetActive6'", ImageView.class);
    getActive6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_active_7, "field 'mIvGetActive7' and method 'onViewClicked'");
    target.mIvGetActive7 = Utils.castView(view, R.id.iv_get_active_7, "field 'mIvGetActive7'", ImageView.class);
    getActive7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The description names only the method, because this id and the three after it get a click
    // binding but no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_get_strategy, "method 'onViewClicked'");
    getStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_go_choujiang, "method 'onViewClicked'");
    freeGoChoujiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_exchange_active, "method 'onViewClicked'");
    scoreExchangeActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active_exchange_score, "method 'onViewClicked'");
    activeExchangeScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeFragment target = this.target;
    // Reading target and then nulling it makes unbind work once; a repeat call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so any later call sees the bindings as gone.
    this.target = null;

    // Nulling the fragment's view fields lets the released view tree be collected while the
    // fragment lives on; code that reads them after this sees null.
    target.mTvScore = null;
    target.mTvActive = null;
    target.mTvActiveCat = null;
    target.mTvWatchVideo1 = null;
    target.mTvWatchVideo1Text = null;
    target.mLlWatchVideo1 = null;
    target.mTvSignIn = null;
    target.mTvSignInText = null;
    target.mLlSignIn = null;
    target.mTvWatchVideo2 = null;
    target.mTvWatchVideo2Text = null;
    target.mLlWatchVideo2 = null;
    target.mTvWatchVideo5 = null;
    target.mTvWatchVideo5Text = null;
    target.mLlWatchVideo5 = null;
    target.mTvWatchVideo3 = null;
    target.mTvWatchVideo3Text = null;
    target.mLlWatchVideo3 = null;
    target.mTvWatchVideo4 = null;
    target.mTvWatchVideo4Text = null;
    target.mLlWatchVideo4 = null;
    target.mTvShare = null;
    target.mTvShareText = null;
    target.mLlShare = null;
    target.mTvClickReceive = null;
    target.mLlRefreshBall = null;
    target.mMarqueeView = null;
    target.mFlAd = null;
    target.mVcenter = null;
    target.mIvGetActive1 = null;
    target.mIvGetActive2 = null;
    target.mIvGetActive3 = null;
    target.mIvGetActive4 = null;
    target.mIvGetActive5 = null;
    target.mIvGetActive6 = null;
    target.mIvGetActive7 = null;

    // Removing each listener drops the inner class that captures target, so the views no longer
    // keep the fragment reachable.
    watchVideo1View.setOnClickListener(null);
    watchVideo1View = null;
    signInView.setOnClickListener(null);
    signInView = null;
    watchVideo2View.setOnClickListener(null);
    watchVideo2View = null;
    watchVideo5View.setOnClickListener(null);
    watchVideo5View = null;
    watchVideo3View.setOnClickListener(null);
    watchVideo3View = null;
    watchVideo4View.setOnClickListener(null);
    watchVideo4View = null;
    shareView.setOnClickListener(null);
    shareView = null;
    refreshBallView.setOnClickListener(null);
    refreshBallView = null;
    getActive1View.setOnClickListener(null);
    getActive1View = null;
    getActive2View.setOnClickListener(null);
    getActive2View = null;
    getActive3View.setOnClickListener(null);
    getActive3View = null;
    getActive4View.setOnClickListener(null);
    getActive4View = null;
    getActive5View.setOnClickListener(null);
    getActive5View = null;
    getActive6View.setOnClickListener(null);
    getActive6View = null;
    getActive7View.setOnClickListener(null);
    getActive7View = null;
    // The four click-only views can only be reached through these saved fields, since the fragment
    // holds no reference to them.
    getStrategyView.setOnClickListener(null);
    getStrategyView = null;
    freeGoChoujiangView.setOnClickListener(null);
    freeGoChoujiangView = null;
    scoreExchangeActiveView.setOnClickListener(null);
    scoreExchangeActiveView = null;
    // The last saved view; after this step every field of the binding, target included, is null.
    activeExchangeScoreView.setOnClickListener(null);
    activeExchangeScoreView = null;
  }
}
