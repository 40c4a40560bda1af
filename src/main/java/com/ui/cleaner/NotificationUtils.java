/*
 * Checks whether this app may post notifications and opens the system screen where the user can
 * change that. The check goes through NotificationManagerCompat, and the screen chosen depends on
 * the API level.
 */
package com.ui.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

public class NotificationUtils {
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings; below API 26 its app details page.
     */
    public static void openNotificationSettings(Activity activity) {
        Intent intent;
        // API 26 and later have a per-app notification screen that finds the app by the
        // EXTRA_APP_PACKAGE extra, not by a data Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            // Older releases have no such screen, so a package: Uri built from the package name
            // opens the app details page.
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        // The activity starts it, so no NEW_TASK flag is needed; if a device lacks the screen,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(intent);
    }
}
