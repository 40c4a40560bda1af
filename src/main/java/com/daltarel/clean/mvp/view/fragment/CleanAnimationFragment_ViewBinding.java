/*
 * Binds the animation fragment's views by id when the layout is created and routes clicks on the
 * back icon to onBackClicked through a SafeClickListener. unbind undoes all of it and may run only
 * once.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.airbnb.lottie.LottieAnimationView;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class CleanAnimationFragment_ViewBinding implements Unbinder {
  public CleanAnimationFragment target;

  public View backView;

  @UiThread
  public CleanAnimationFragment_ViewBinding(final CleanAnimationFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw if the id is missing from the layout or has the wrong
    // view type, so binding fails at once rather than leaving a null field.
    target.mBgLayout = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mBgLayout'", ConstraintLayout.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_collect_garbage, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mTvCleaning = Utils.findRequiredViewAsType(source, R.id.tv_clean_tips, "field 'mTvCleaning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    // The back view is kept so unbind can detach its listener after the fragment fields have been
    // cleared.
    backView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onBackClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleanAnimationFragment target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgLayout = null;
    target.mLottieAnimationView = null;
    target.mTvCleaning = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
