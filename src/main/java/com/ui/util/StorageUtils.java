package com.ui.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Path of the sub directory in the app's external files directory, created when asked to.
     * Null when there is no external files directory or the directory could not be made.
     */
    public static String getExternalDir(Context context, String sub, boolean create) {
        // A null type gives the root of the app's external files directory. This is null while
        // shared storage is unavailable.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            return null;
        }
        File dir = new File(base, sub);
        // An existing directory is used as is. If mkdirs fails, the result is null.
        if (create && !dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // Without create, the path is returned even when the directory does not exist.
        return dir.getAbsolutePath();
    }
}
