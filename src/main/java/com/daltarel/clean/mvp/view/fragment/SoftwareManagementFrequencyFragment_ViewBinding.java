/*
 * Looks up the required RecyclerView by id, stores it on a SoftwareManagementFrequencyFragment,
 * and nulls it again on unbind. findRequiredViewAsType throws IllegalStateException if the layout
 * lacks that id or the view found is not a RecyclerView.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.daltarel.clean.R;

public class SoftwareManagementFrequencyFragment_ViewBinding implements Unbinder {
  public SoftwareManagementFrequencyFragment target;

  @UiThread
  public SoftwareManagementFrequencyFragment_ViewBinding(SoftwareManagementFrequencyFragment target,
      View source) {
    this.target = target;

    target.softwareManageRecycler = Utils.findRequiredViewAsType(source, R.id.softwareManageRecycler, "field 'softwareManageRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoftwareManagementFrequencyFragment target = this.target;
    // Because target is cleared below, a second unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.softwareManageRecycler = null;
  }
}
