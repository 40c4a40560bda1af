package com.ui.rom;

import android.content.Context;

/**
 * Overlay permission of 360 ROMs: the app-op check and 360's own permission page.
 */
public class PermissionPageTypeE {
    public static boolean checkPermission(Context context) {
        return VendorPages.isOverlayAllowed(context);
    }

    public static void applyPermission(Context context) {
        // An activity in the stock settings package; the $ names a nested class.
        VendorPages.open(context, "com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity", null);
    }
}
