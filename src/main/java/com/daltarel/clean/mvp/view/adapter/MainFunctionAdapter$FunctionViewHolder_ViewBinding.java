/*
 * Looks up the icon, name and description views inside a row view by resource id and stores them
 * on a function row holder. The unbind method later clears those fields and drops the held
 * reference.
 */
package com.daltarel.clean.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.daltarel.clean.R;

public class MainFunctionAdapter$FunctionViewHolder_ViewBinding implements Unbinder {
  public MainFunctionAdapter$FunctionViewHolder target;

  @UiThread
  public MainFunctionAdapter$FunctionViewHolder_ViewBinding(
      MainFunctionAdapter$FunctionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row view or the
    // found view has another type.
    target.ivFunctionIcon = Utils.findRequiredViewAsType(source, R.id.iv_function_icon, "field 'ivFunctionIcon'", ImageView.class);
    target.tvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'tvFunctionName'", TextView.class);
    target.tvFunctionDesc = Utils.findRequiredViewAsType(source, R.id.tv_function_desc, "field 'tvFunctionDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFunctionAdapter$FunctionViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFunctionIcon = null;
    target.tvFunctionName = null;
    target.tvFunctionDesc = null;
  }
}
