// Stand-in for com.growingio.android.sdk.autoburry.VdsAgent (GrowingIO analytics SDK, not served).
// The hooks its build plugin inserted next to clicks, toasts, fragments and broadcasts; here they
// do nothing (no data is collected or sent).
package com.growingio.android.sdk.autoburry;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

public class VdsAgent {

    /**
     * Empty here, while GrowingIO's own onClick records the tapped view as a click event for its
     * automatic tracking; the other hooks below likewise skip the recording they do in that SDK.
     */
    public static void onClick(Object listener, View view) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void showToast(Toast toast) {
    }

    public static void showDialogFragment(Object dialog, FragmentManager manager, String tag) {
    }

    public static void onFragmentAttach(FragmentTransaction transaction, Fragment fragment,
                                        FragmentTransaction result) {
    }

    public static void onFragmentShow(FragmentTransaction transaction, Fragment fragment,
                                      FragmentTransaction result) {
    }

    public static void onFragmentTransactionAdd(FragmentTransaction transaction, Fragment fragment,
                                                String tag, FragmentTransaction result) {
    }

    public static void onFragmentTransactionAdd(FragmentTransaction transaction, int containerViewId,
                                                Fragment fragment, FragmentTransaction result) {
    }

    public static void onFragmentTransactionAdd(FragmentTransaction transaction, int containerViewId,
                                                Fragment fragment, String tag, FragmentTransaction result) {
    }

    public static void onFragmentTransactionReplace(FragmentTransaction transaction, int containerViewId,
                                                    Fragment fragment, FragmentTransaction result) {
    }

    public static void onFragmentTransactionReplace(FragmentTransaction transaction, int containerViewId,
                                                    Fragment fragment, String tag, FragmentTransaction result) {
    }

    public static void onPendingIntentGetBroadcastBefore(Context context, int requestCode, Intent intent,
                                                         int flags) {
    }

    public static void onPendingIntentGetBroadcastAfter(Context context, int requestCode, Intent intent,
                                                        int flags, PendingIntent pendingIntent) {
    }
}
