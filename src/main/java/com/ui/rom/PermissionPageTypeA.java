package com.ui.rom;

import android.content.Context;

/**
 * Overlay permission of Huawei ROMs: the app-op check and Huawei's own permission page.
 */
public class PermissionPageTypeA {
    public static boolean checkPermission(Context context) {
        return VendorPages.isOverlayAllowed(context);
    }

    public static void applyPermission(Context context) {
        // Passes no package extra; if the page cannot start, VendorPages opens the app details
        // page.
        VendorPages.open(context, "com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity", null);
    }
}
