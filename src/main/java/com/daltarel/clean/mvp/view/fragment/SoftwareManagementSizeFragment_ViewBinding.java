/*
 * Assigns the fragment's RecyclerView field from the inflated layout and clears it again on
 * unbind. The constructor throws if that id is missing or is not a RecyclerView.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.daltarel.clean.R;
import butterknife.internal.Utils;

public class SoftwareManagementSizeFragment_ViewBinding implements Unbinder {
	public SoftwareManagementSizeFragment target;

	@UiThread
	public SoftwareManagementSizeFragment_ViewBinding(SoftwareManagementSizeFragment target, View source) {
		this.target = target;

		target.softwareManageRecycler = Utils.findRequiredViewAsType(source, R.id.softwareManageRecycler, "field 'softwareManageRecycler'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SoftwareManagementSizeFragment target = this.target;
		// Clearing target below makes unbind single-use: a second call finds null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.softwareManageRecycler = null;
	}
}
