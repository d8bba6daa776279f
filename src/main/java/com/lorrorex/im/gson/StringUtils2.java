/*
 * Static helpers that parse strings with fallback defaults instead of exceptions, join lists, and
 * cut text by an estimated display width. splitIntoLines builds on truncateByWidth by repeatedly
 * cutting a prefix and consuming it.
 */
package com.lorrorex.im.gson;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * String 的帮助类
 */
public class StringUtils2 {

    /**
     * Any failure, including null input, yields -1, so a result of -1 cannot tell "-1" apart from
     * unparsable text.
     */
    public static int safeParseInt(String str) {
        int i = -1;
        try {
            i = Integer.valueOf(str);
        } catch (Exception e) {
        }
        return i;
    }

    public static String nullToEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Only space characters are removed before parsing. Null or all-space input is true, and any
     * number below 1e-5 counts as zero, so "-3" is true while "abc" is false.
     */
    public static boolean isEmptyOrZero(String str) {
        boolean isEmptyOrZero;
        String trimmed = "";
        if (str != null) {
            trimmed = str.replaceAll(" ", "");
        }
        if (TextUtils.isEmpty(trimmed)) {
            return true;
        }
        try {
            if (Double.valueOf(trimmed).doubleValue() < 1.0E-5d) {
                isEmptyOrZero = true;
            } else {
                isEmptyOrZero = false;
            }
            return isEmptyOrZero;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null and empty entries are skipped. A comma follows each kept item and the last comma is cut
     * off, so ["a", "", "b"] gives "a,b" and an all-empty list gives "".
     */
    public static String joinNonEmpty(List<String> list) {
        StringBuilder sb = new StringBuilder();
        String str = "";
        if (list == null || list.size() <= 0) {
            return str;
        }
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                sb.append(list.get(i));
                sb.append(",");
            }
        }
        String joined = sb.toString();
        if (joined.length() > 0) {
            str = sb.toString().substring(0, sb.length() - 1);
        }
        return str;
    }

    /**
     * 按显示宽度截断：ASCII 可见字符算 0.5，其它字符算 1，遇到换行符结束；maxWidth 为 -1 时不限制
     */
    public static String truncateByWidth(String str, int maxWidth) {
        int end;
        // -1 means no limit, while 0 or any other negative width returns "". Width is checked
        // before a character is added, so the result can overshoot by one character: limit 1 on
        // "abc" accepts a (0.5), b (1.0) and c (1.5), and returns "abc".
        int limit = maxWidth == -1 ? Integer.MAX_VALUE : maxWidth;
        float width = 0.0F;
        if (str != null && limit > 0) {
            end = 0;
            while (end < str.length()) {
                int codePointAt = str.codePointAt(end);
                if (width > limit) {
                    break;
                }
                // Spaces, control characters and anything above 127 count 1. A CR or LF ends the
                // cut without being included.
                if (codePointAt <= 32 || codePointAt > 127) {
                    if (codePointAt == 10 || codePointAt == 13) {
                        break;
                    }
                    width += 1.0F;
                } else {
                    width = (float) (width + 0.5d);
                }
                end += Character.charCount(codePointAt);
            }
        } else {
            end = 0;
        }
        if (str != null) {
            return str.substring(0, end > str.length() ? str.length() : end);
        }
        return "";
    }

    /**
     * Each line is the width-limited prefix of what remains. When there is more than one line, the
     * last line gets a "." appended. One leading CR LF, CR or LF is dropped, and the loop stops
     * early once nothing is left; for example, ("abcd\nef", 2, 1) gives ["abc", "d."].
     */
    public static String[] splitIntoLines(String str, int maxLines, int maxWidth) {
        ArrayList arrayList = new ArrayList();
        for (int line = 0; line < maxLines; line++) {
            String truncateByWidth = truncateByWidth(str, maxWidth);
            if (line == maxLines - 1 && line > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(truncateByWidth);
                sb.append(".");
                truncateByWidth = sb.toString();
            }
            arrayList.add(truncateByWidth);
            str = str.substring(Math.min(str.length(), truncateByWidth.length()), str.length());
            if (str.startsWith("\r\n")) {
                str = str.substring(2, str.length());
            } else if (str.startsWith("\r")) {
                str = str.substring(1, str.length());
            } else if (str.startsWith("\n")) {
                str = str.substring(1, str.length());
            }
            if (str.length() == 0) {
                break;
            }
        }
        String[] lines = new String[arrayList.size()];
        for (int index = 0; index < lines.length; index++) {
            lines[index] = (String) arrayList.get(index);
        }
        return lines;
    }

    /**
     * Null or unparsable input returns 0.0. parseFloat also returns 0 early for empty text, and
     * parseInteger and parseLong follow the same fallback-to-zero pattern.
     */
    public static Double parseDouble(String str) {
        Double valueOf = Double.valueOf(0.0d);
        try {
            return Double.valueOf(Double.parseDouble(str));
        } catch (Exception e) {
            return valueOf;
        }
    }

    public static Float parseFloat(String str) {
        Float valueOf = Float.valueOf(0.0f);
        if (str == null || str.length() <= 0) {
            return valueOf;
        }
        try {
            return Float.valueOf(Float.parseFloat(str));
        } catch (Exception e) {
            return valueOf;
        }
    }

    public static Integer parseInteger(String str) {
        Integer valueOf = Integer.valueOf(0);
        try {
            return Integer.valueOf(Integer.parseInt(str));
        } catch (Exception e) {
            return valueOf;
        }
    }

    public static Long parseLong(String str) {
        Long valueOf = Long.valueOf(0);
        try {
            return Long.valueOf(Long.parseLong(str));
        } catch (Exception e) {
            return valueOf;
        }
    }
}
