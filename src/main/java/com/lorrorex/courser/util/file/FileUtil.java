/*
 * Turns a byte count into text in 1024-based steps, picking the largest unit whose lower bound the
 * size reaches.
 */
package com.lorrorex.courser.util.file;

import java.text.DecimalFormat;

/**
 * File size formatting.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** Bytes as "12B", "1.50KB", "3.20MB" or "1.05GB". */
    public static String formetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            // For example, 1536 bytes is 1.5 KB, printed as 1.50KB because the pattern always
            // keeps two decimals.
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
