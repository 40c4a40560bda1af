/*
 * Binds the exit dialog's container view by id and sends clicks on both the confirm and cancel
 * views to onSureExitClicked, which tells them apart by view id. Both views are kept in this
 * binding so unbind can detach their listeners after nulling the field, and unbind throws if it is
 * called twice.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class ExitAppConfirmDialog_ViewBinding implements Unbinder {
  public ExitAppConfirmDialog target;

  public View confirmView;

  public View cancelView;

  @UiThread
  public ExitAppConfirmDialog_ViewBinding(final ExitAppConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
    // Both buttons share the one handler, so the clicked view's id is what separates confirm from
    // cancel.
    view = Utils.findRequiredView(source, R.id.tv_sure_exit, "method 'onSureExitClicked'");
    confirmView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onSureExitClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onSureExitClicked'");
    // Kept separately from confirmView because each view carries its own listener that unbind must
    // clear.
    cancelView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View p0) {
        target.onSureExitClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitAppConfirmDialog target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainer = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
