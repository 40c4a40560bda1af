package com.ui.rom;

import android.content.Context;

/**
 * Overlay permission of Xiaomi ROMs: the app-op check and Xiaomi's own permission page.
 */
public class PermissionPageTypeC {
    public static boolean checkPermission(Context context) {
        return VendorPages.isOverlayAllowed(context);
    }

    public static void applyPermission(Context context) {
        // This app's package is sent under the extra key extra_pkgname.
        VendorPages.open(context, "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity", "extra_pkgname");
    }
}
