package com.lorrorex.courser.common.util;

import java.io.File;

/**
 * Folder clean-up.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** Deletes everything under path; deleteThisPath also removes the folder itself. */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        if (path == null) {
            return;
        }
        delete(new File(path), deleteThisPath);
    }

    private static void delete(File file, boolean deleteSelf) {
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (deleteSelf || file.isFile()) {
            file.delete();
        }
    }
}
