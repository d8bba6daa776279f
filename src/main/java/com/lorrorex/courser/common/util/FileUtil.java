package com.lorrorex.courser.common.util;

import java.io.IOException;

/**
 * Folder clean-up; the work is done by {@link FileUtils}.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Deletes everything under path; deleteThisPath also removes the folder itself.
     *
     * @throws IOException when a file or folder cannot be deleted
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) throws IOException {
        FileUtils.deleteDirectory(path, deleteThisPath);
    }
}
