/*
 * Sends the user to a screen where the draw-over-other-apps permission can be granted. ROMs that
 * RomType.isCustomRom reports go through PermissionPageTypeB, others on Android M and later open
 * the system settings page, and older versions do nothing.
 */
package com.ui.cleaner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.ui.rom.PermissionPageTypeB;
import com.ui.rom.RomType;

import java.lang.reflect.Field;

public class OverlayPermission {
    public static void requestOverlayPermission(Context context) {
        if (RomType.isCustomRom()){
            PermissionPageTypeB.applyPermission(context);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                openOverlaySettings(context);
            } catch (Exception e) {
                Log.e("FloatWindowPermUtils", Log.getStackTraceString(e));
            }
        }
    }

    /**
     * 打开 Android 6.0 以上版本,打开悬浮窗设置界面,反射实现
     */
    public static void openOverlaySettings(Context context) throws NoSuchFieldException, IllegalAccessException {
        // The action string is read by reflection from a static Settings field, which is why
        // field.get takes null.
        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(field.get(null).toString());
        // NEW_TASK lets a non-Activity context start the settings activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        context.startActivity(intent);
    }
}
