package com.ui.rom;

import android.os.Build;

/**
 * Vendor ROM detection from the build's manufacturer and display strings. A: Huawei EMUI, B: Meizu
 * Flyme (has its own overlay-permission page on every Android version), C: Xiaomi MIUI, D: OPPO
 * ColorOS, E: 360/QiKU. The code names no vendor for G, H and I, so none is detected for them.
 */
public class RomType {

    private static boolean manufacturerIs(String... names) {
        for (String name : names) {
            // name.equalsIgnoreCase, not the other way round, so a null Build.MANUFACTURER gives
            // false instead of throwing; case is ignored.
            if (name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTypeA() {
        return manufacturerIs("HUAWEI");
    }

    public static boolean isTypeB() {
        // DISPLAY is checked too, so Flyme on a non-Meizu device still counts as type B.
        return manufacturerIs("Meizu") || (Build.DISPLAY != null && Build.DISPLAY.contains("Flyme"));
    }

    public static boolean isTypeC() {
        return manufacturerIs("Xiaomi");
    }

    public static boolean isTypeD() {
        return manufacturerIs("OPPO");
    }

    public static boolean isTypeE() {
        // Either manufacturer string counts as type E.
        return manufacturerIs("QiKU", "360");
    }

    public static boolean isTypeG() {
        return false;
    }

    public static boolean isTypeH() {
        return false;
    }

    public static boolean isTypeI() {
        return false;
    }

    /**
     * A ROM whose overlay permission is granted on its own page rather than Android's.
     */
    public static boolean isCustomRom() {
        // Only type B counts; Huawei, Xiaomi, OPPO and 360 return false here even though they have
        // vendor pages.
        return isTypeB();
    }
}
