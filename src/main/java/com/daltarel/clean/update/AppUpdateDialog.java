package com.daltarel.clean.update;

import android.support.v4.app.DialogFragment;

/**
 * The app-update dialog. MainActivity only asks whether it is visible; nothing shows it, so it
 * has no content of its own.
 */
public class AppUpdateDialog extends DialogFragment {
}
