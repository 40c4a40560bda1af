/*
 * Checks and opens the permission settings the app needs: overlay (float window), storage, and two
 * permissions read through AppOpsManager by reflection. On Android versions before 6.0, overlay
 * checks and settings pages first go to a RomType-specific helper; from 6.0 on they use
 * Settings.canDrawOverlays and OverlayPermission. The first time overlay or storage is seen
 * granted, a "permissionsGiven" stats event is reported, guarded by a one-time flag in AppPrefs.
 */
package com.ui.cleaner;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.ui.stats.StatsReporter;
import com.ui.cache.AppPrefs;
import com.ui.rom.PermissionPageTypeA;
import com.ui.rom.PermissionPageTypeB;
import com.ui.rom.PermissionPageTypeC;
import com.ui.rom.PermissionPageTypeD;
import com.ui.rom.PermissionPageTypeE;
import com.ui.rom.RomType;

import java.lang.reflect.Method;

public class PermissionUtils {
    public static boolean isBackgroundPopupAllowed(Context context) {
        AppOpsManager ops = null;
        // Below KitKat, ops stays null. The getClass call then throws inside the try, and the
        // method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ops = (AppOpsManager) context.getSystemService("appops");
        }
        try {
            // checkOpNoThrow is looked up by reflection with an op code number.
            Method m = ops.getClass().getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            Integer result = (Integer) m.invoke(ops, new Object[]{10021, Integer.valueOf(android.os.Process.myUid()), context.getPackageName()});
            // Any mode other than MODE_ALLOWED, including ignored or default, counts as not
            // allowed.
            return result.intValue() == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 检查系统授权
     */
    public static boolean isAutoStartAllowed(Context context) {
        // Same reflective check as isBackgroundPopupAllowed with a different op code, except that
        // failures also print a stack trace.
        AppOpsManager ops = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ops = (AppOpsManager) context.getSystemService("appops");
        }
        try {
            Method m = ops.getClass().getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            Integer result = (Integer) m.invoke(ops, new Object[]{10020, Integer.valueOf(android.os.Process.myUid()), context.getPackageName()});
            return result.intValue() == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean hasOverlayPermission(Context context) {
        // TypeB ROMs use their own check on every Android version.
        if (RomType.isTypeB()) {
            return PermissionPageTypeB.checkPermission(context);
        }
        boolean canDraw = false;
        // For other ROMs below 6.0 nothing is checked and the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                canDraw = Settings.canDrawOverlays(context);
            } catch (Exception e) {
                Log.e("PermissionPageManager", Log.getStackTraceString(e));
            }
            if (!canDraw) {
                // A false from the public call is checked once more through reflection before it
                // is accepted.
                try {
                    Method canDrawOverlays = Settings.class.getDeclaredMethod("canDrawOverlays", new Class[]{Context.class});
                    canDrawOverlays.setAccessible(true);
                    canDraw = ((Boolean) canDrawOverlays.invoke(null, new Object[]{context})).booleanValue();
                } catch (Exception e2) {
                    Log.e("PermissionPageManager", Log.getStackTraceString(e2));
                }
            }
        }
        return canDraw;
    }

    /**
     * 6.0以下版本先走厂商适配
     */
    public static boolean checkAndRequestOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Runs the first matching ROM check. The value returned to the caller still comes from
            // hasOverlayPermission below.
            if (RomType.isTypeC()) {
                PermissionPageTypeC.checkPermission(context);
            } else if (RomType.isTypeB()) {
                PermissionPageTypeB.checkPermission(context);
            } else if (RomType.isTypeA()) {
                PermissionPageTypeA.checkPermission(context);
            } else if (RomType.isTypeE()) {
                PermissionPageTypeE.checkPermission(context);
            } else if (RomType.isTypeD()) {
                PermissionPageTypeD.checkPermission(context);
            }
        }
        boolean hasPermission = hasOverlayPermission(context);
        // Reports the grant only while the first-time flag is set, then resets it, so the event is
        // sent once.
        if (hasPermission && AppPrefs.isFloatWindowPermissionFirst()) {
            StatsReporter.reportEvent("permissionsGiven", new String[]{"permissionItem", "floatWindow"});
            AppPrefs.resetFloatWindowPermissionFirst();
        }
        return hasPermission;
    }

    public static boolean hasStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the storage permissions the scans need, when they are not granted yet.
     */
    public static void requestPermissions(Activity activity) {
        // Only write access is checked, but read and write are both requested; the result arrives
        // in the activity's onRequestPermissionsResult with request code 0.
        if (!hasStoragePermission(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        }
    }

    /**
     * Reports the storage permission once, the first time it is seen granted.
     */
    public static void checkPermissions(Activity activity) {
        // The event fires only when consumeFirstFlag returns true for this key.
        if (hasStoragePermission(activity) && AppPrefs.consumeFirstFlag("permissionsGiven_storage")) {
            StatsReporter.reportEvent("permissionsGiven", new String[]{"permissionItem", "storage"});
        }
    }

    public static void openAppDetailsSettings(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A "package:" URI makes the system open this app's own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * 6.0以下版本走厂商适配
     */
    public static void openOverlaySettings(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomType.isTypeC()) {
                PermissionPageTypeC.applyPermission(context);
            } else if (RomType.isTypeB()) {
                PermissionPageTypeB.applyPermission(context);
            } else if (RomType.isTypeA()) {
                PermissionPageTypeA.applyPermission(context);
            } else if (RomType.isTypeE()) {
                PermissionPageTypeE.applyPermission(context);
            } else if (RomType.isTypeD()) {
                PermissionPageTypeD.applyPermission(context);
            }
        } else {
            // From 6.0 on, one request path serves every ROM.
            OverlayPermission.requestOverlayPermission(context);
        }
    }

    /**
     * 打开权限设置界面
     */
    public static void openPermissionSettings(Context context) {
        // On 5.1 and below the general settings screen opens instead of the app details page.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            openGeneralSettings(context);
            return;
        }
        try {
            openAppDetailsSettings(context);
        } catch (Exception e) {
            // If the details page can't be started, the general settings screen is the fallback.
            e.printStackTrace();
            openGeneralSettings(context);
        }
    }

    /**
     * 打开系统设置界面
     */
    public static void openGeneralSettings(Context context) {
        try {
            context.startActivity(new Intent("android.settings.SETTINGS"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
