/*
 * Formats a byte rate as text with a unit, keeping about three significant digits.
 */
package com.ui.cleaner;

public class SpeedFormatter {
    public static String formatSize(double size, String ext){
        // Precision drops as the value grows: 3.14159 gives "3.14", 42.7 gives "42.7" and 512.4
        // gives "512". A value of 1000 or more returns an empty string, and the decimal separator
        // follows the default locale.
        if (size<10){
            return String.format("%.2f", size)+ext;
        }else if (size<100){
            return String.format("%2.1f", size)+ext;
        }else if (size<1000){
            return String.format("%3.0f", size)+ext;
        }
        return "";
    }

    /**
     * Each unit takes values below 1000 of it, so 1000 to 1023 KB/s show as 0.98 to 1.00 MB/S.
     */
    public static String formatSpeed(long bytePerSec) {
        if (bytePerSec >= 1000 * 1024) {
            return formatSize(bytePerSec/(1024f*1024), "MB/S");
        } else if (bytePerSec >= 1000) {
            return formatSize(bytePerSec/1024f, "KB/S");
        }
        return formatSize(bytePerSec, "B/S");
    }
}
