/*
 * Full-screen, undimmed, non-cancellable loading dialog with a fixed layout, found by the tag
 * WiFiSpeedTestLoadingDialog in the activity's support FragmentManager. showLoading returns the
 * instance already under that tag, or else creates and shows a new one. dismissLoading closes it
 * if found. Outside touches, cancel and the back key do not close it, so a dismiss call is needed
 * to remove it.
 */
package com.daltarel.clean.mvp.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseDialogFragment;

public class WiFiSpeedTestLoadingDialog extends BaseDialogFragment {
    public static void dismissLoading(FragmentActivity activity) {
        // Does nothing if no dialog is attached under the tag, so it can be called whether or not
        // showLoading ran.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("WiFiSpeedTestLoadingDialog");
        if (fragment instanceof WiFiSpeedTestLoadingDialog) {
            ((WiFiSpeedTestLoadingDialog) fragment).dismissAllowingStateLoss();
        }
    }

    public static WiFiSpeedTestLoadingDialog showLoading(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        String fTag = "WiFiSpeedTestLoadingDialog";
        Fragment fragment = fm.findFragmentByTag(fTag);
        if (fragment instanceof WiFiSpeedTestLoadingDialog) {
            // Reusing the attached instance keeps repeated calls from stacking another dialog on
            // top.
            return (WiFiSpeedTestLoadingDialog) fragment;
        }

        WiFiSpeedTestLoadingDialog dialog = new WiFiSpeedTestLoadingDialog();
        dialog.show(fm, fTag);
        VdsAgent.showDialogFragment(dialog,fm,fTag);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wifi_speed_test_loading;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window != null) {
            // dimAmount 0 leaves the screen behind undimmed.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);
        }

        // Applied on each start, so touch outside and cancel never close it; only a dismiss does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void initViews(View view) {
        // Swallow the back key
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for back consumes the key, so back cannot close the loading
                // dialog either.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void initListeners(View mView) {

    }
}
