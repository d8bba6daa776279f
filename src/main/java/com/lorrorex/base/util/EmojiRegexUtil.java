package com.lorrorex.base.util;

/**
 * Regular expressions for emoji characters.
 */
public class EmojiRegexUtil {

    /**
     * Matches emoji: surrogate pairs (pictographs, flags), the misc symbol and dingbat blocks,
     * keycap and variation marks.
     */
    public static String getFullEmojiRegex() {
        return "(?:[\\x{1F000}-\\x{10FFFF}])|[\\u2600-\\u27BF]|[\\u2300-\\u23FF]"
                + "|[\\u2B00-\\u2BFF]|[\\uFE0E\\uFE0F\\u20E3\\u200D]";
    }
}
