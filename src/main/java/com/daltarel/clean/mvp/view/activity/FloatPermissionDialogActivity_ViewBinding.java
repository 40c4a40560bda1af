/*
 * Wires FloatPermissionDialogActivity's three views from the layout and routes clicks on
 * tv_positive and mCloseView through SafeClickListener to jumpPermissionMonitorPage and
 * finishDialog; unbind undoes all of it.
 */
package com.daltarel.clean.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class FloatPermissionDialogActivity_ViewBinding implements Unbinder {
  public FloatPermissionDialogActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  public View positiveView;

  public View closeView;

  @UiThread
  public FloatPermissionDialogActivity_ViewBinding(final FloatPermissionDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the id is absent; castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'jumpPermissionMonitorPage'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    positiveView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.jumpPermissionMonitorPage(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCloseView, "field 'mCloseView' and method 'finishDialog'");
    target.mCloseView = view;
    closeView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.finishDialog(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatPermissionDialogActivity target = this.target;
    // Throws on a second unbind because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPositive = null;
    target.tvTitle = null;
    target.mCloseView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    positiveView.setOnClickListener(null);
    positiveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
