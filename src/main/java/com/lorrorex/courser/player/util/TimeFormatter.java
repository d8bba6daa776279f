package com.lorrorex.courser.player.util;

/**
 * Formats play positions for the player's time labels.
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /** Formats milliseconds as mm:ss, or h:mm:ss from one hour on; negative values count as 0. */
    public static String format(long millis) {
        return com.lorrorex.courser.util.time.TimeFormatter.formatTime(millis);
    }
}
