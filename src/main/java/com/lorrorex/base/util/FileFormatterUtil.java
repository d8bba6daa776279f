package com.lorrorex.base.util;

import android.content.Context;
import android.text.format.Formatter;

/**
 * 文件大小格式化
 */
public class FileFormatterUtil {

    /**
     * A byte count as short text, e.g. "12 MB".
     */
    public static String formatFileSize(Context context, long size) {
        return Formatter.formatFileSize(context, size);
    }
}
