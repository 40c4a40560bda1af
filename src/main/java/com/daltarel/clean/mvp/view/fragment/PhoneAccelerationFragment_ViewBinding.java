/*
 * Butter Knife binding for the fragment. The constructor looks up twelve views in the inflated
 * layout by ID and writes them into the fragment's public fields, and unbind sets them back to
 * null. A required lookup fails when the ID is absent or the view has another type, and unbind may
 * run only once.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.daltarel.clean.R;
import butterknife.internal.Utils;

public class PhoneAccelerationFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public PhoneAccelerationFragment fragment;

  @UiThread
  public PhoneAccelerationFragment_ViewBinding(PhoneAccelerationFragment fragment, View source) {
    this.fragment = fragment;

    // statusBarView is taken as a plain View; the others are cast to their declared types.
    fragment.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    fragment.tvUsePercent = Utils.findRequiredViewAsType(source, R.id.tv_use_percent, "field 'tvUsePercent'", TextView.class);
    fragment.lottieRocket = Utils.findRequiredViewAsType(source, R.id.lottie_rocket, "field 'lottieRocket'", LottieAnimationView.class);
    fragment.lottieHelp = Utils.findRequiredViewAsType(source, R.id.lottie_help, "field 'lottieHelp'", LottieAnimationView.class);
    fragment.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    fragment.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    fragment.tvPhoneCooling = Utils.findRequiredViewAsType(source, R.id.tv_phone_cooling, "field 'tvPhoneCooling'", TextView.class);
    fragment.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    fragment.rlMemoryInfo = Utils.findRequiredViewAsType(source, R.id.rl_memory_info, "field 'rlMemoryInfo'", RelativeLayout.class);
    fragment.mCleanProgress = Utils.findRequiredViewAsType(source, R.id.clean_progress, "field 'mCleanProgress'", ProgressBar.class);
    fragment.mTvScanTips = Utils.findRequiredViewAsType(source, R.id.tv_scan_tips, "field 'mTvScanTips'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PhoneAccelerationFragment fragment = this.fragment;
    // A second unbind throws instead of silently nulling the fields again.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped first, so the check above trips on any later call.
    this.fragment = null;

    // Fragment code reading these fields after this point gets null.
    fragment.statusBarView = null;
    fragment.tvTitle = null;
    fragment.tvUsePercent = null;
    fragment.lottieRocket = null;
    fragment.lottieHelp = null;
    fragment.rlBanner = null;
    fragment.rlContainer = null;
    fragment.tvPhoneCooling = null;
    fragment.rlBottom = null;
    fragment.rlMemoryInfo = null;
    fragment.mCleanProgress = null;
    fragment.mTvScanTips = null;
  }
}
