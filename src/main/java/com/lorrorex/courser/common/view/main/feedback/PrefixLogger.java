/*
 * Static logging helpers in the style of android.util.Log, one per level, each prepending PREFIX
 * to msg. Tag is accepted for call compatibility.
 */
package com.lorrorex.courser.common.view.main.feedback;

/**
 * Builds prefixed log messages; nothing is written out.
 */
class PrefixLogger {

    public static final String PREFIX = "[logger]";

    public static void v(String tag, String msg) {
        // Only v and d check DebugFlags.enabled; i, w and e always build the message.
        if (!DebugFlags.enabled) {
            return;
        }
        String message = PREFIX + msg;
    }

    public static void d(String tag, String msg) {
        if (!DebugFlags.enabled) {
            return;
        }
        String message = PREFIX + msg;
    }

    public static void i(String tag, String msg) {
        String message = PREFIX + msg;
    }

    public static void w(String tag, String msg) {
        String message = PREFIX + msg;
    }

    public static void e(String tag, String msg) {
        String message = PREFIX + msg;
    }
}
