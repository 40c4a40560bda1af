/*
 * Binds the lottie_guide view into FloatGuideActivity.lottieGuide on construction and clears it
 * again in unbind.
 */
package com.daltarel.clean.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.daltarel.clean.R;
import butterknife.internal.Utils;

public class FloatGuideActivity_ViewBinding implements Unbinder {
  public FloatGuideActivity target;

  @UiThread
  public FloatGuideActivity_ViewBinding(FloatGuideActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks lottie_guide or the view is not
    // a LottieAnimationView.
    target.lottieGuide = Utils.findRequiredViewAsType(source, R.id.lottie_guide, "field 'lottieGuide'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatGuideActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieGuide = null;
  }
}
