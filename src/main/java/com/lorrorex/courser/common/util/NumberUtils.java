package com.lorrorex.courser.common.util;

/**
 * Lenient number parsing.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /** Parses an int; 0 for null, empty or malformed text. */
    public static int toInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A user id as the int uid the RTC channel uses; 0 when the id is not a number.
     */
    public static int toUid(String userId) {
        if (userId == null) {
            return 0;
        }
        try {
            return (int) Long.parseLong(userId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
