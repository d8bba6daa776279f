/*
 * Static logging entry points for a message, a tagged value, a tagged key-value pair or a tagged
 * JSON object; their bodies do nothing, so calls return with no output.
 */
package com.lorrorex.courser.analytics;

import org.json.JSONObject;

public class StatLogger {
    public static void logInfo(String info) {
    }

    public static void logValue(String tag, Object value) {
    }

    public static void logPair(String tag, String key, String value) {
    }

    public static void logJson(String tag, JSONObject jso) {
    }
}
