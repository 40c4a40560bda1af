package com.ui.rom;

import android.content.Context;

/**
 * Overlay permission of Meizu ROMs: the app-op check and Meizu's own permission page.
 */
public class PermissionPageTypeB {
    public static boolean checkPermission(Context context) {
        return VendorPages.isOverlayAllowed(context);
    }

    public static void applyPermission(Context context) {
        // This app's package is sent under the extra key packageName.
        VendorPages.open(context, "com.meizu.safe", "com.meizu.safe.security.AppSecActivity", "packageName");
    }
}
