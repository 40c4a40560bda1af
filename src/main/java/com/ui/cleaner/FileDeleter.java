/*
 * Deletes single files or whole directory trees, recursing depth-first so that each directory is
 * emptied before it is removed.
 */
package com.ui.cleaner;

import java.io.File;

public class FileDeleter {
    public static boolean deleteDirectory(String path) {
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File target = new File(path);
        if (!target.exists() || !target.isDirectory()) {
            return false;
        }
        File files[] = target.listFiles();
        if (files == null) {
            return false;
        }
        boolean flag = true;
        // Stops at the first child that fails to delete, leaves the rest in place and returns
        // false. Entries that are neither file nor directory are skipped, so the final delete
        // fails if any remain; an empty directory is deleted directly.
        for (File f : files) {
            if (f.isFile()) {
                flag = deleteFile(f.getAbsolutePath());
                if (!flag) break;
            } else if (f.isDirectory()) {
                flag = deleteDirectory(f.getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        if (target.delete()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        File f = new File(path);
        return f.exists() && f.isFile() && f.delete();
    }

    /**
     * Returns false for a null or missing path; otherwise it dispatches to deleteFile or
     * deleteDirectory by type.
     */
    public static boolean delete(String path){
        if (path==null){
            return false;
        }
        final File file = new File(path);
        if (!file.exists()){
            return false;
        }
        if (file.isFile()){
            return deleteFile(path);
        }else{
            return deleteDirectory(path);
        }
    }
}
