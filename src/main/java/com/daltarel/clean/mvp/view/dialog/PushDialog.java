/*
 * Full-screen, undimmed dialog that shows a PushEvent message and one open button, and reports a
 * PushPopupShow stat each time its views are set up. showPushDialog is the entry point: it returns
 * the dialog already attached under the same tag, or else creates one, stores the event and shows
 * it. For a mandatory event the dialog cannot be cancelled, and the button posts a CloseEvent on
 * the default EventBus instead of dismissing. Otherwise the button dismisses the dialog.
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
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltarel.clean.R;
import com.daltarel.clean.base.BaseDialogFragment;
import com.ui.stats.StatsReporter;
import com.ui.i3.CloseEvent;
import com.ui.i3.PushEvent;
import org.greenrobot.eventbus.EventBus;

public class PushDialog extends BaseDialogFragment {

    /**
     * May be null. Every use checks for it, and then the layout's own title text stays and the
     * dialog behaves as non-mandatory.
     */
    public PushEvent popupInfo;

    @Override
    public void initListeners(View mView) {

    }

    @Override
    public void initViews(View view) {
        // Swallow the back key
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for back consumes both its down and up events, so back never
                // closes this dialog, mandatory or not.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        if (popupInfo != null && popupInfo.isMandatory()) {
            // onStart repeats this on the Dialog itself and also blocks outside-touch cancel.
            setCancelable(false);
        }

        StatsReporter.report("PushPopupShow");
        TextView tv = view.findViewById(R.id.tv_title);
        if (popupInfo != null) {
            tv.setText(popupInfo.getMessage());
        }

        view.findViewById(R.id.btn_push_open).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (popupInfo != null && popupInfo.isMandatory()) {
                    // Nothing here dismisses the dialog; it stays up after the post.
                    EventBus.getDefault().post(new CloseEvent());
                } else {
                    // dismissAllowingStateLoss does not throw when the activity state has already
                    // been saved, unlike a plain dismiss.
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_push;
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
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);
        }

        if (popupInfo != null && popupInfo.isMandatory()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    public static PushDialog showPushDialog(FragmentActivity activity, PushEvent popupInfo, String tab) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // The tag includes tab, so each tab value gets its own dialog. A repeat call for the same
        // tab returns the existing one without updating its popupInfo.
        String tag = "stop_service_dialog" + tab;
        Fragment existingFragment = fm.findFragmentByTag(tag);
        if (existingFragment instanceof PushDialog) {
            return (PushDialog) existingFragment;
        }

        PushDialog pushDialog = new PushDialog();
        // Assigned before show so that initViews and onStart, which run afterwards, see it.
        pushDialog.popupInfo = popupInfo;
        pushDialog.show(fm, tag);
        VdsAgent.showDialogFragment(pushDialog,fm,tag);
        return pushDialog;
    }

}
