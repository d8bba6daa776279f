package com.lorrorex.courser.util.time;

import java.util.Locale;

/**
 * Formats play positions and durations given in milliseconds.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** "mm:ss", or "H:mm:ss" from one hour on; negative values count as 0. */
    public static String formatTime(long millis) {
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** A remaining or total duration, formatted like {@link #formatTime(long)}. */
    public static String formatDuration(long millis) {
        return formatTime(millis);
    }
}
