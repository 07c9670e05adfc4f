/*
 * Connects MainActivity to its layout: the constructor fills fifteen view fields and makes the
 * nine guide panels clickable, keeping each panel so unbind can detach its listener. Every
 * required lookup fails at construction if an id is missing or has the wrong class, so layout and
 * fields must change together.
 */
package com.pritania.core.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritania.R;

/**
 * Binds MainActivity's view fields from source and sends clicks on the guide panels to
 * target.onViewClicked; unbind undoes both. Written by hand in the form ButterKnife's processor
 * gives, since the build runs no annotation processor.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind; a null value marks the bindings as cleared.
   */
  private MainActivity target;
  /**
   * Panel views are kept apart from target's fields, because unbind nulls those fields before it
   * removes the listeners.
   */
  private View guide0View;
  private View guide1View;
  private View guide2View;
  private View guide3View;
  private View guide4View;
  private View guideExchangeRecordView;
  private View guideMyView;
  private View guideExchangeBiddingRecordView;
  private View guideBiddingMyView;

  /**
   * Runs on the main thread; source is the root whose descendants hold these ids.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local reused for each clickable panel in turn.
    View view;
    // Throws IllegalStateException naming the field when the id is absent or the view is not a
    // ViewPager2.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.clGuide = Utils.findRequiredViewAsType(source, R.id.cl_guide, "field 'clGuide'", ConstraintLayout.class);
    // Found as a plain View first, since the same view is both a field and a click source;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.cl_guide0, "field 'clGuide0' and method 'onViewClicked'");
    target.clGuide0 = Utils.castView(view, R.id.cl_guide0, "field 'clGuide0'", ConstraintLayout.class);
    guide0View = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted
    // re-enable runs, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine panels share this handler, which receives the clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide1, "field 'clGuide1' and method 'onViewClicked'");
    target.clGuide1 = Utils.castView(view, R.id.cl_guide1, "field 'clGuide1'", ConstraintLayout.class);
    guide1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide2, "field 'clGuide2' and method 'onViewClicked'");
    target.clGuide2 = Utils.castView(view, R.id.cl_guide2, "field 'clGuide2'", ConstraintLayout.class);
    guide2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide3, "field 'clGuide3' and method 'onViewClicked'");
    target.clGuide3 = Utils.castView(view, R.id.cl_guide3, "field 'clGuide3'", ConstraintLayout.class);
    guide3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide4, "field 'clGuide4' and method 'onViewClicked'");
    target.clGuide4 = Utils.castView(view, R.id.cl_guide4, "field 'clGuide4'", ConstraintLayout.class);
    guide4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name differs from the id here; the message strings carry the field name for
    // errors.
    view = Utils.findRequiredView(source, R.id.cl_guide_exchange_record, "field 'clGuideExchange' and method 'onViewClicked'");
    target.clGuideExchange = Utils.castView(view, R.id.cl_guide_exchange_record, "field 'clGuideExchange'", ConstraintLayout.class);
    guideExchangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide_my, "field 'clGuideMy' and method 'onViewClicked'");
    target.clGuideMy = Utils.castView(view, R.id.cl_guide_my, "field 'clGuideMy'", ConstraintLayout.class);
    guideMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The bidding panels follow the same find, cast, keep and listen steps.
    view = Utils.findRequiredView(source, R.id.cl_guide_exchange_bidding_record, "field 'clGuideExchangeBidding' and method 'onViewClicked'");
    target.clGuideExchangeBidding = Utils.castView(view, R.id.cl_guide_exchange_bidding_record, "field 'clGuideExchangeBidding'", ConstraintLayout.class);
    guideExchangeBiddingRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_guide_bidding_my, "field 'clGuideMyBidding' and method 'onViewClicked'");
    target.clGuideMyBidding = Utils.castView(view, R.id.cl_guide_bidding_my, "field 'clGuideMyBidding'", ConstraintLayout.class);
    guideBiddingMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Three text views are bound without click handlers.
    target.tvMainCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_main_coin_num, "field 'tvMainCoinNum'", TextView.class);
    target.tvTip0Exchange = Utils.findRequiredViewAsType(source, R.id.tv_tip0_exchange, "field 'tvTip0Exchange'", TextView.class);
    // If any lookup throws, the fields set before it stay assigned on target and this binding is
    // never constructed.
    target.tvCurrentPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_current_price3, "field 'tvCurrentPrice3'", TextView.class);
  }

  /**
   * Reverses the constructor: view fields first, then the panel listeners. Call it once, when the
   * activity's views are no longer used.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views of a discarded layout.
    target.mViewPager = null;
    target.mTabLayout = null;
    target.clGuide = null;
    target.clGuide0 = null;
    target.clGuide1 = null;
    target.clGuide2 = null;
    target.clGuide3 = null;
    target.clGuide4 = null;
    target.clGuideExchange = null;
    target.clGuideMy = null;
    target.clGuideExchangeBidding = null;
    target.clGuideMyBidding = null;
    target.tvMainCoinNum = null;
    target.tvTip0Exchange = null;
    target.tvCurrentPrice3 = null;

    // Removing each listener drops the views' reference to the anonymous listener, which holds
    // target.
    guide0View.setOnClickListener(null);
    // Each kept view is nulled afterwards, so this binding no longer holds the layout.
    guide0View = null;
    guide1View.setOnClickListener(null);
    guide1View = null;
    guide2View.setOnClickListener(null);
    guide2View = null;
    guide3View.setOnClickListener(null);
    guide3View = null;
    guide4View.setOnClickListener(null);
    guide4View = null;
    guideExchangeRecordView.setOnClickListener(null);
    guideExchangeRecordView = null;
    guideMyView.setOnClickListener(null);
    guideMyView = null;
    guideExchangeBiddingRecordView.setOnClickListener(null);
    guideExchangeBiddingRecordView = null;
    guideBiddingMyView.setOnClickListener(null);
    guideBiddingMyView = null;
  }
}
