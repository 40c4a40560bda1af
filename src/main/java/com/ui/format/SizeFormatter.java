/*
 * Formats a byte count as short text using decimal units of 1000 (B, KB, MB and GB), with the same
 * thresholds in all three methods. For non-negative sizes below 10^12, formatSizeNumber followed
 * by getSizeUnit gives the same text as formatSize.
 */
package com.ui.format;

public class SizeFormatter {
    public static String formatSize(double d) {
        String str = "";
        if (d < 0.0d) {
            return "-1B";
        }
        float f;
        if (d < 1000) {
            f = (float) d;
            str = "B";
        } else if (d < 1000000) {
            f = (float) (d / 1000.0d);
            str = "KB";
        } else if (d < 1000000000) {
            f = (float) (d / 1000000.0d);
            str = "MB";
        } else if (d < 1000000000000L) {
            f = (float) (d / 1.0E9d);
            str = "GB";
        } else {
            return "too large size";
        }
        // Fewer decimals are shown as the value grows: 1,536,000 bytes is 1.536 MB and prints
        // 1.54MB, 45,300 prints 45.3KB, and 250,000 prints 250KB. String.format uses the default
        // locale, so the decimal separator may be a comma.
        if (f < 10.0f) {
            return String.format("%.2f", new Object[]{Float.valueOf(f)}) + str;
        }
        if (f < 100.0f) {
            return String.format("%2.1f", new Object[]{Float.valueOf(f)}) + str;
        }
        return f < 1000.0f ? String.format("%3.0f", new Object[]{Float.valueOf(f)}) + str : "";
    }

    public static String formatSizeNumber(double d) {
        float f = 0.0f;
        if (d < 0.0d) {
            return "0";
        }
        if (d < 1000) {
            f = (float) d;
        } else if (d < 1000000) {
            f = (float) (d / 1000.0d);
        } else if (d < 1000000000) {
            f = (float) (d / 1000000.0d);
        } else if (d < 1000000000000L) {
            f = (float) (d / 1.0E9d);
        }
        // At 10^12 or more no branch above matches, so f stays 0 and the result is 0.00.
        if (f < 10.0f) {
            return String.format("%.2f", new Object[]{Float.valueOf(f)});
        } else if (f < 100.0f) {
            return String.format("%2.1f", new Object[]{Float.valueOf(f)});
        } else if (f < 1000.0f) {
            return String.format("%3.0f", new Object[]{Float.valueOf(f)});
        } else {
            return "";
        }
    }

    public static String getSizeUnit(double d) {
        if (d < 0.0d) {
            return "-1B";
        }
        if (d < 1000) {
            return "B";
        }
        if (d < 1000000) {
            return "KB";
        }
        if (d < 1000000000) {
            return "MB";
        }
        if (d < 1000000000000L) {
            return "GB";
        }
        return "too large size";
    }
}
