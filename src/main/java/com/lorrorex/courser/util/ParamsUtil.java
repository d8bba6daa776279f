package com.lorrorex.courser.util;

import java.util.Locale;

/**
 * Conversions of player values to display strings.
 */
public final class ParamsUtil {

    private ParamsUtil() {
    }

    /** Milliseconds as "mm:ss" ("HH:mm:ss" from one hour on). */
    public static String millsecondsToStr(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
