/*
 * Binds SafeFragment's Lottie view and value label to its fields by id and nulls them on unbind; a
 * second unbind throws because target is already null.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.daltarel.clean.R;
import butterknife.internal.Utils;

public class SafeFragment_ViewBinding implements Unbinder {
    public SafeFragment target;

    @UiThread
    public SafeFragment_ViewBinding(SafeFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing, and casts the view to the
        // given class.
        target.mLottieVirus = Utils.findRequiredViewAsType(source, R.id.lottie_virus, "field 'mLottieVirus'", LottieAnimationView.class);
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLottieVirus = null;
        target.mTvValue = null;
    }
}
