package com.ui.rom;

import android.content.Context;

/**
 * Overlay permission of OPPO ROMs: the app-op check and OPPO's own permission page.
 */
public class PermissionPageTypeD {
    public static boolean checkPermission(Context context) {
        return VendorPages.isOverlayAllowed(context);
    }

    public static void applyPermission(Context context) {
        // Passes no package extra; the app details page is the fallback.
        VendorPages.open(context, "com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity", null);
    }
}
