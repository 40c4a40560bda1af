/*
 * Links the fragment's annotated fields to views in the inflated layout and sends back-button
 * clicks to NetAccelerateFragment.onClick. Each field uses a required lookup by id. unbind
 * reverses the work, clearing the fields and the click listener, and may be called only once per
 * binding.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.daltarel.clean.R;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class NetAccelerateFragment_ViewBinding implements Unbinder {
  public NetAccelerateFragment target;

  public View ivBackView;

  @UiThread
  public NetAccelerateFragment_ViewBinding(final NetAccelerateFragment target, View source) {
    this.target = target;

    View view;
    target.mRlTitleTop = Utils.findRequiredViewAsType(source, R.id.rl_title_top, "field 'mRlTitleTop'", RelativeLayout.class);
    target.mStatusBarView = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mStatusBarView'");
    target.mLottieSpeed = Utils.findRequiredViewAsType(source, R.id.lottie_speed, "field 'mLottieSpeed'", LottieAnimationView.class);
    target.mTvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'mTvWifiName'", TextView.class);
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'mItemContainer'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The back view is also kept in ivBackView, so unbind can detach its click listener after the
    // fragment's field is nulled.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    ivBackView = view;
    // Clicks reach the fragment only through SafeClickListener's onSafeClick, which forwards the
    // clicked view unchanged.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetAccelerateFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitleTop = null;
    target.mStatusBarView = null;
    target.mLottieSpeed = null;
    target.mTvWifiName = null;
    target.mItemContainer = null;
    target.mTvTitle = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
