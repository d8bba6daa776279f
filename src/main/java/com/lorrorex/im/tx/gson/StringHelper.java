/*
 * Static helpers that turn loosely formatted strings into numbers, comma-joined text and
 * width-limited lines. The parse methods catch their own errors and return a fixed fallback value
 * instead of throwing. truncateToWidth measures text with printable ASCII at half weight, and
 * wrapText calls it repeatedly, cutting one line at a time from the front of the remaining text.
 */
package com.lorrorex.im.tx.gson;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串帮助类
 */
public class StringHelper {
    /**
     * A null or non-numeric value gives -1 here, while parseInteger gives 0 for the same input.
     */
    public static int parseIntOrDefault(String value) {
        int defaultValue = -1;
        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String emptyIfNull(String value) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so both come back as
        // "".
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static boolean isZeroOrEmpty(String value) {
        if (value != null) {
            // Every space is removed, inner ones included, so "1 0" is parsed as 10.
            value = value.replaceAll(" ", "");
        } else {
            value = "";
        }
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        try {
            double mDouble = Double.valueOf(value);
            // Any value below 0.00001 counts as zero, negatives included: "-5" gives true and
            // "0.00002" gives false. Text that is not a number gives false.
            return mDouble < 0.00001;
        } catch (Exception e) {
            return false;
        }
    }
    public static String joinNonEmpty(List<String> stringList) {
        StringBuilder stringBuilder = new StringBuilder();
        String resultStr = "";
        // A null or empty list, or one holding only null or empty entries, yields "". Empty
        // entries are skipped rather than leaving doubled commas, so ["a", "", "b"] gives "a,b".
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                if (!TextUtils.isEmpty(stringList.get(i))) {
                    stringBuilder.append(stringList.get(i)).append(",");
                }
            }
            if (stringBuilder.toString().length() > 0) {
                // Drops the comma appended after the last kept entry.
                resultStr = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
            }
        }
        return resultStr;
    }

    /**
     * Truncate string with weights.
     *
     * Weight of ASCII (SPACE ~ DEL] is 0.5, any other character is 1; a line break stops the truncation.
     * @param source   the source string
     * @param maxWidth the truncate length, -1 for no limit
     * @return result string after truncating
     */
    public static String truncateToWidth(String source, int maxWidth) {

        // -1 becomes the largest int, so the width check never stops the loop. Any other value of
        // zero or less takes the else branch and returns "".
        if (maxWidth == -1) {
            maxWidth = Integer.MAX_VALUE;
        }

        int index;
        if (source != null && maxWidth > 0) {
            float skeleton = 0f;

            // Steps by code point, so a surrogate pair is weighed once and never split.
            for (index = 0; index < source.length(); index += Character.charCount(source.codePointAt(index))) {

                int c = source.codePointAt(index);

                // The width is checked before the current character is added, so the result can
                // run one character past maxWidth. For "abcdef" with maxWidth 2, the weight
                // reaches 2.0 after "d", "e" is still taken (2.5), and the loop stops at "f",
                // returning "abcde".
                if (skeleton > maxWidth) {
                    break;
                }

                // Characters from '!' to DEL weigh 0.5. Space (32), control characters and all
                // non-ASCII characters such as CJK weigh 1.
                if (c > 32 && c <= 127) {
                    skeleton = (float) (skeleton + 0.5);
                } else if (c == 13 || c == 10) {
                    // The line break itself is left out: index stops on it, and wrapText strips it
                    // from the remainder.
                    break;
                } else {
                    skeleton = skeleton + 1f;
                }
            }
        } else {
            index = 0;
        }
        if (source != null) {
            return source.substring(0, index > source.length() ? source.length() : index);
        } else {
            return "";
        }
    }

    public static String[] wrapText(String str, int wrapLineCount, int lineWidth) {
        ArrayList<String> result = new ArrayList<>();
        String fragment;
        String substring;
        for (int i = 0; i < wrapLineCount; i++) {
            fragment = truncateToWidth(str, lineWidth);
            // Only the line at index wrapLineCount - 1 gets a trailing ".", and only when
            // wrapLineCount is above 1. For "abcdef" with 2 lines of width 2 the result is
            // ["abcde", "f."].
            if (i == wrapLineCount - 1 && i > 0) {
                fragment += ".";
            }
            result.add(fragment);
            substring = str.substring(Math.min(str.length(), fragment.length()), str.length());
            // Removes one leading line break so the next line does not start empty. "\r\n" is
            // tested first so it goes as a pair.
            if (substring.startsWith("\r\n")) {
                substring = substring.substring(2, substring.length());
            } else if (substring.startsWith("\r")) {
                substring = substring.substring(1, substring.length());
            } else if (substring.startsWith("\n")) {
                substring = substring.substring(1, substring.length());
            }
            str = substring;
            // Stops once the text is used up, so the array can be shorter than wrapLineCount. Text
            // left after the last line is dropped.
            if (str.length() == 0) {
                break;
            }
        }

        String[] results = new String[result.size()];
        for (int i = 0; i < results.length; i++) {
            results[i] = result.get(i);
        }
        return results;

    }

    /**
     * 解析字符串为double类型
     *
     * @param v 字符串
     * @return 字符串不存在或不能转换成double 则返回0
     */
    public static Double parseDouble(String v) {

        try {
            // Double.valueOf throws on null, and that is caught like a format error, so null also
            // yields 0.
            return Double.valueOf(v);
        } catch (Exception e) {
            return Double.valueOf(0);
        }
    }

    /**
     * 解析字符串为float类型
     *
     * @param str 字符串
     * @return 字符串不存在或不能转换成float 则返回0
     */
    public static Float parseFloat(String str) {
        Float mFloat = 0f;
        // Null and empty input are screened here. A non-numeric string leaves mFloat at 0 because
        // the exception is swallowed.
        if (str != null && str.length() > 0) {
            try {
                mFloat = Float.valueOf(str);
            } catch (Exception e) {

            }
        }
        return mFloat;
    }

    /**
     * 解析字符串为int类型
     *
     * @param v 字符串
     * @return 字符串不存在或不能转换成int 则返回0
     */
    public static Integer parseInteger(String v) {
        try {
            return Integer.valueOf(v);
        } catch (Exception e) {
            return Integer.valueOf(0);
        }
    }

    /**
     * 解析字符串为long类型
     *
     * @param v 字符串
     * @return 字符串不存在或不能转换成long 则返回0
     */
    public static Long parseLong(String v) {
        try {
            return Long.valueOf(v);
        } catch (Exception e) {
            return Long.valueOf(0);
        }
    }
}
