/*
 * Dialog asking the user to enable notifications. Taps reach onViewClicked through listeners that
 * its binding class sets on tv_cancel and tv_positive. Both buttons call
 * AppPrefs.setShowNotificationDialog(true) and then dismiss the dialog. The positive button first
 * opens the system notification settings. The initViews, initListeners and loadData hooks are left
 * empty.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseDialogFragment;
import com.ui.cache.AppPrefs;
import com.ui.cleaner.NotificationUtils;

public class NotificationPermissionDialogFragment extends BaseDialogFragment {

    public TextView tvCancel;
    public TextView tvPositive;
    public LinearLayout llTv;
    public TextView tvTitle;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.daltarel.clean.R.id.tv_cancel:
                AppPrefs.setShowNotificationDialog(true);
                // dismissAllowingStateLoss still dismisses after the host has saved its state,
                // instead of throwing.
                dismissAllowingStateLoss();
                break;
            case com.daltarel.clean.R.id.tv_positive:
                NotificationUtils.openNotificationSettings(getActivity());
                AppPrefs.setShowNotificationDialog(true);
                dismissAllowingStateLoss();
                break;
            // Taps on any other view are ignored.
            default:
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_notification_permission;
    }

    @Override
    public void initViews(View view) {

    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void loadData() {

    }

}
