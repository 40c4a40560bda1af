/*
 * Dialog asking the user to grant a permission that cannot be cancelled by the user. Its tv_set
 * button passes control to the clickListener the caller assigned, or only closes the dialog if
 * none is set. Showing the dialog and tapping through are each reported to StatsReporter as
 * events. When a listener is set, the fragment does not dismiss itself, so closing the dialog is
 * left to that listener.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseDialogFragment;
import com.ui.stats.StatsReporter;

public class PermissionHintFragment extends BaseDialogFragment {
    /**
     * Plain field set by the caller before showing; it is not saved, so a recreated fragment has
     * it null.
     */
    public View.OnClickListener clickListener;

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.tv_set).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, as after the fragment is recreated (the plain field is not
                // restored), a tap only closes the prompt and logs no event.
                if (clickListener != null) {
                    // The click event is logged only when a listener exists to act on it.
                    StatsReporter.onEvent("permissionPopClick");
                    clickListener.onClick(v);
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Together these two flags stop both an outside touch and the back key from closing the
        // dialog, so tv_set is the only way out.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        // Logged here, so it fires each time the view is created, including after recreation.
        StatsReporter.onEvent("permissionPopShow");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_hint;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners(View view) {

    }
}
