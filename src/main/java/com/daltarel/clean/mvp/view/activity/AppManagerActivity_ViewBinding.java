/*
 * Wires AppManagerActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's public fields. It also routes taps on the uninstall button, close
 * icon and permission button to target.click through SafeClickListener. The clickable views are
 * also kept here so unbind can detach their listeners. unbind must run only once: it nulls the
 * activity's view fields and this binding's own references, and a second call throws.
 */
package com.daltarel.clean.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.daltarel.clean.widget.SlideTapTopLayout;
import com.daltarel.clean.widget.ViewPagerSlideForbid;
import com.ui.click.SafeClickListener;
import butterknife.internal.Utils;

public class AppManagerActivity_ViewBinding implements Unbinder {
  public AppManagerActivity target;

  public View tvUninstallView;

  public View ivCloseView;

  public View tvButtonView;

  @UiThread
  public AppManagerActivity_ViewBinding(final AppManagerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing view fails with a readable
    // message from Utils.
    view = Utils.findRequiredView(source, R.id.tv_uninstall, "field 'tvUninstall' and method 'click'");
    target.tvUninstall = Utils.castView(view, R.id.tv_uninstall, "field 'tvUninstall'", TextView.class);
    tvUninstallView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.click(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPagerSlideForbid.class);
    target.slideTapTopLayout = Utils.findRequiredViewAsType(source, R.id.layout_slide_tap, "field 'slideTapTopLayout'", SlideTapTopLayout.class);
    target.rlPermissionLayout = Utils.findRequiredViewAsType(source, R.id.rl_dialog_layout, "field 'rlPermissionLayout'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredView(source, R.id.app_manager_loading, "field 'loadingView'");
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
    ivCloseView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'click'");
    tvButtonView = view;
    view.setOnClickListener(new SafeClickListener() {
      @Override
      public void onSafeClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppManagerActivity target = this.target;
    // target doubles as the bound flag: it is nulled right away, so any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, AppManagerActivity's view fields are null, which its loading event handler
    // checks for.
    target.tvUninstall = null;
    target.viewPager = null;
    target.slideTapTopLayout = null;
    target.rlPermissionLayout = null;
    target.loadingView = null;

    tvUninstallView.setOnClickListener(null);
    tvUninstallView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvButtonView.setOnClickListener(null);
    tvButtonView = null;
  }
}
