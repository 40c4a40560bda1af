package com.daltarel.clean.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import com.ui.click.ViewFinder;

public class SoftwareManagementDateAdapter$SoftwareManaDateViewHolder_ViewBinding implements Unbinder {
  public SoftwareManagementDateAdapter.SoftwareManaDateViewHolder target;

  @UiThread
  public SoftwareManagementDateAdapter$SoftwareManaDateViewHolder_ViewBinding(
      SoftwareManagementDateAdapter.SoftwareManaDateViewHolder target, View source) {
    this.target = target;

    // All six views must be present in the row layout. ButterKnife.bind in the holder's
    // constructor runs this binding.
    target.relativeLayout = ViewFinder.findRequiredViewAsType(source, 2131296514, "field 'relativeLayout'", RelativeLayout.class);
    target.icon = ViewFinder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = ViewFinder.findRequiredViewAsType(source, 2131296675, "field 'name'", TextView.class);
    target.firstInstallTime = ViewFinder.findRequiredViewAsType(source, 2131296452, "field 'firstInstallTime'", TextView.class);
    target.size = ViewFinder.findRequiredViewAsType(source, 2131296826, "field 'size'", TextView.class);
    target.checkBox = ViewFinder.findRequiredViewAsType(source, 2131296812, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoftwareManagementDateAdapter.SoftwareManaDateViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.icon = null;
    target.name = null;
    target.firstInstallTime = null;
    target.size = null;
    target.checkBox = null;
  }
}
