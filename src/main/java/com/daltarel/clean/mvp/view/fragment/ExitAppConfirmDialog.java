/*
 * Confirmation dialog shown before leaving the app: confirming calls the OnExitListener and then
 * closes, while cancelling only closes. Unlike DeepCleanDialog, both buttons always dismiss,
 * whether or not a listener is set. onResume stretches the window to fill the screen each time the
 * dialog comes back into view.
 */
package com.daltarel.clean.mvp.view.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseMvpDialogFragment;
import com.ui.presenter.BasePresenter;
import com.ui.listener.Toggleable;
import com.ui.util.DensityUtil;

import java.util.List;

public class ExitAppConfirmDialog extends BaseMvpDialogFragment implements Toggleable {

    /**
     * Bound from the layout; nothing in this class fills or reads it.
     */
    public FrameLayout mAdContainer;

    public OnExitListener exitListener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_exit_app_confirm;
    }

    @Override
    public void initViews(View view) {
        DensityUtil.setupDialogLayout();
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // getDialog must be non-null here; the same full-screen size is applied again on every
        // resume.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void onSureExitClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_sure_exit:
                // The listener is optional; the dialog closes after the confirm click either way.
                if (exitListener != null) {
                    exitListener.onExit();
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    public interface OnExitListener {
        void onExit();
    }
}
