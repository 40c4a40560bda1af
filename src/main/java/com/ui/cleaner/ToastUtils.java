/*
 * Shows short toasts through one shared Toast, which is created on the first call and has its text
 * replaced on later calls. Each show is also passed to VdsAgent. Timing fields are kept in static
 * state, so all callers share them.
 */
package com.ui.cleaner;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.ui.app.AppContext;

public class ToastUtils {
    /**
     * Shared by every call, so a new message replaces the text of the one on screen instead of
     * stacking.
     */
    public static Toast toast;
    public static String lastMessage;
    public static long lastShowTime;
    public static long currentTime=0;

    public static void show(String message){
        showMessage(AppContext.getContext(), message);
    }

    public static void showMessage(Context mContext, String message) {
        // Null or empty messages are ignored.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (null == toast) {
            // Built with the application context rather than the given one, so the toast does not
            // hold an activity.
            toast = Toast.makeText(AppContext.getContext(), "", Toast.LENGTH_SHORT);
            toast.setText(message);
            toast.show();
            VdsAgent.showToast(toast);
            lastShowTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            // The same text shows again only when the clock has moved since lastShowTime.
            if (message.equals(lastMessage)) {
                if (currentTime - lastShowTime > 0) {
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            } else {
                lastMessage = message;
                toast.setText(message);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
        // Runs on both branches; after the first call it records the time this call read.
        lastShowTime = currentTime;
    }
}
