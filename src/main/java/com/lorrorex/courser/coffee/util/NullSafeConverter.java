package com.lorrorex.courser.coffee.util;

/**
 * Turns the possibly missing values of the coffee-house JSON into safe ones for the view models:
 * null strings become "", unparsable counts become 0.
 */
public final class NullSafeConverter {

    private NullSafeConverter() {
    }

    /**
     * The text, or "" for null.
     */
    public static String toText(String text) {
        return text == null ? "" : text;
    }

    /**
     * The value's string form, or "" for null.
     */
    public static String toSafeString(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * The number in the string, or 0 when it is null, empty or not a number.
     */
    public static int toInt(String number) {
        if (number == null) {
            return 0;
        }
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
