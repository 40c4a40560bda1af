/*
 * Connects a NetSpeedTestFragment to the views of its inflated layout and later lets them go. The
 * constructor looks up eleven views under source by id and writes each, already typed, straight
 * into a field of the fragment. unbind clears those same fields. It may run only once, because a
 * second call finds target already null and throws. The binding's only link back to the fragment
 * is the target field.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.daltarel.clean.R;
import butterknife.internal.Utils;

public class NetSpeedTestFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment so unbind can reach its fields; set to null by unbind, and that null is
     * what marks the binding as spent.
     */
    public NetSpeedTestFragment target;

    @UiThread
    public NetSpeedTestFragment_ViewBinding(NetSpeedTestFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws rather than returning null when the id is absent or the
        // view is not of the requested class; the quoted string names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvNetDelay = Utils.findRequiredViewAsType(source, R.id.tv_net_delay, "field 'mTvNetDelay'", TextView.class);
        target.mTvDownLoadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_down_load_speed, "field 'mTvDownLoadSpeed'", TextView.class);
        target.mTvUploadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_upload_speed, "field 'mTvUploadSpeed'", TextView.class);
        target.mTvTestSpeed = Utils.findRequiredViewAsType(source, R.id.tv_test_speed, "field 'mTvTestSpeed'", TextView.class);
        target.mIvBgNeedle = Utils.findRequiredViewAsType(source, R.id.iv_bg_needle, "field 'mIvBgNeedle'", ImageView.class);
        target.mTvSpeedShow = Utils.findRequiredViewAsType(source, R.id.tv_speed_show, "field 'mTvSpeedShow'", TextView.class);
        target.mTvStatusProgress = Utils.findRequiredViewAsType(source, R.id.tv_status_progress, "field 'mTvStatusProgress'", TextView.class);
        target.mLottieNetDelay = Utils.findRequiredViewAsType(source, R.id.lottie_net_delay, "field 'mLottieNetDelay'", LottieAnimationView.class);
        target.mLottieDownloadSpeed = Utils.findRequiredViewAsType(source, R.id.lottie_download_speed, "field 'mLottieDownloadSpeed'", LottieAnimationView.class);
        target.mLottieUploadSpeed = Utils.findRequiredViewAsType(source, R.id.lottie_upload_speed, "field 'mLottieUploadSpeed'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetSpeedTestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a repeated call is caught by the check above
        // instead of clearing again.
        this.target = null;

        // Nulling every view field keeps the fragment from holding views that belong to a
        // destroyed layout.
        target.mTvTitle = null;
        target.mTvNetDelay = null;
        target.mTvDownLoadSpeed = null;
        target.mTvUploadSpeed = null;
        target.mTvTestSpeed = null;
        target.mIvBgNeedle = null;
        target.mTvSpeedShow = null;
        target.mTvStatusProgress = null;
        target.mLottieNetDelay = null;
        target.mLottieDownloadSpeed = null;
        target.mLottieUploadSpeed = null;
    }
}
