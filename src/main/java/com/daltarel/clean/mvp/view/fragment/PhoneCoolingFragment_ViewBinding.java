/*
 * Connects PhoneCoolingFragment's view fields to the views in its inflated layout and releases
 * them again. The constructor looks up each of the twelve fields by resource id with
 * Utils.findRequiredViewAsType and casts it to the declared type. unbind sets the same fields back
 * to null and drops the target reference. A second unbind throws IllegalStateException, because
 * target is already null at that point. Binding must run after the layout exists, and any fragment
 * code that reads these fields after unbind will find them null.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.daltarel.clean.R;
import butterknife.internal.Utils;

public class PhoneCoolingFragment_ViewBinding implements Unbinder {
    public PhoneCoolingFragment target;

    @UiThread
    public PhoneCoolingFragment_ViewBinding(PhoneCoolingFragment target, View source) {
        this.target = target;

        target.rlAllLayout = Utils.findRequiredViewAsType(source, R.id.rl_all_layout, "field 'rlAllLayout'", RelativeLayout.class);
        target.rlPermissionLayout = Utils.findRequiredViewAsType(source, R.id.rl_permission_layout, "field 'rlPermissionLayout'", RelativeLayout.class);
        target.initLottie = Utils.findRequiredViewAsType(source, R.id.initLottie, "field 'initLottie'", LottieAnimationView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.ivScanPhone = Utils.findRequiredViewAsType(source, R.id.iv_scan_phone, "field 'ivScanPhone'", ImageView.class);
        target.ivScanLine = Utils.findRequiredViewAsType(source, R.id.iv_scan_line, "field 'ivScanLine'", ImageView.class);
        target.rlPhoneCooling = Utils.findRequiredViewAsType(source, R.id.rl_phone_cooling, "field 'rlPhoneCooling'", RelativeLayout.class);
        target.rlPhoneCoolingLayout = Utils.findRequiredViewAsType(source, R.id.rl_phone_cooling_layout, "field 'rlPhoneCoolingLayout'", RelativeLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.mCleanProgress = Utils.findRequiredViewAsType(source, R.id.clean_progress, "field 'mCleanProgress'", ProgressBar.class);
        target.mTvPhoneCooling = Utils.findRequiredViewAsType(source, R.id.tv_phone_cooling, "field 'mTvPhoneCooling'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneCoolingFragment target = this.target;
        // The null target is what detects a repeated unbind; the target is cleared before the
        // fields so that any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAllLayout = null;
        target.rlPermissionLayout = null;
        target.initLottie = null;
        target.rlContainer = null;
        target.rlBg = null;
        target.ivScanPhone = null;
        target.ivScanLine = null;
        target.rlPhoneCooling = null;
        target.rlPhoneCoolingLayout = null;
        target.tvDesc = null;
        target.mCleanProgress = null;
        target.mTvPhoneCooling = null;
    }
}
