package com.ui.rom;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.ui.cleaner.PermissionUtils;

import java.lang.reflect.Method;

/**
 * What the vendor permission pages share: the overlay app-op check and opening a vendor page.
 */
final class VendorPages {

    /**
     * Whether the overlay app-op (OP_SYSTEM_ALERT_WINDOW, 24) is allowed for this app; vendor ROMs
     * enforce it before Android 6.0 too. False when it cannot be read.
     */
    static boolean isOverlayAllowed(Context context) {
        // Null below API 19, where AppOpsManager does not exist; the exception this causes is
        // caught and reads as not allowed.
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // checkOpNoThrow returns MODE_ERRORED instead of throwing SecurityException.
                return ops.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(),
                        context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            }
            // checkOp(int, int, String) is hidden from the SDK here, so it is reached by
            // reflection; a missing method throws and reads as false.
            Method checkOp = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            // The result is a boxed Integer; == against an int unboxes it, so values are compared.
            return (Integer) checkOp.invoke(ops, 24, Process.myUid(), context.getPackageName())
                    == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens the vendor page, or this app's details page when the ROM lacks it.
     */
    static void open(Context context, String pkg, String cls, String extraKey) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, cls));
        if (extraKey != null) {
            intent.putExtra(extraKey, context.getPackageName());
        }
        // Required because the context may not be an Activity; starting from a plain Context
        // without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            PermissionUtils.openAppDetailsSettings(context);
        }
    }
}
