// Stand-in for com.cleaner.util.AppFileItem of the maker's native junk-scanning library (not available).
package com.cleaner.util;

/**
 * One file found on external storage. Type 1 = large file, 2 = APK, 3 = junk file (log/temp),
 * 4 = cached short video.
 */
public class AppFileItem {
    private final String path;
    private final String fileName;
    private final double size;
    private final int type;

    public AppFileItem(String path, String fileName, double size, int type) {
        this.path = path;
        this.fileName = fileName;
        this.size = size;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    /** Size in bytes. */
    public double getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "AppFileItem{path=" + path + ", size=" + (long) size + ", type=" + type + "}";
    }
}
