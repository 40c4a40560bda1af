/*
 * Binds AfterUnlockGuideDialog's title, message and next button, and routes clicks on the next
 * button and the close icon through SafeClickListener to the dialog's onClick.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class AfterUnlockGuideDialog_ViewBinding implements Unbinder {
  public AfterUnlockGuideDialog target;

  /**
   * Kept so that unbind can detach the listener set on each of the two views.
   */
  public View nextView;

  public View closeView;

  @UiThread
  public AfterUnlockGuideDialog_ViewBinding(AfterUnlockGuideDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    // The listener captures the constructor's target parameter, so it still reaches the dialog
    // after this.target is cleared; only removing the listener drops that reference.
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon has no field in the dialog; it is looked up only to wire its click.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterUnlockGuideDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvNext = null;

    // Detaching the listeners stops a later click from calling onClick on a dialog whose view
    // fields are already null.
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
