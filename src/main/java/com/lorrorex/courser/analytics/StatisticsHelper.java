package com.lorrorex.courser.analytics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Names and properties of user-action events for the analytics service. Each event goes to
 * StatLogger, the app's event log; events the backend needs go through StatisticsTracker.
 */
public final class StatisticsHelper {

    private StatisticsHelper() {
    }

    public static void trackEvent(String event) {
        StatLogger.logInfo(event);
    }

    public static void trackEvent(String event, JSONObject properties) {
        StatLogger.logJson(event, properties == null ? new JSONObject() : properties);
    }

    /** An event with a single property. */
    public static void trackEvent(String event, String key, String value) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackEvent(event, properties);
    }

    public static void trackEventWithProperties(String event, JSONObject properties) {
        trackEvent(event, properties);
    }

    public static void track(String event) {
        trackEvent(event);
    }

    public static void track(String event, JSONObject properties) {
        trackEvent(event, properties);
    }

    public static void onEvent(String event) {
        trackEvent(event);
    }

    public static void onEvent(Context context, String event) {
        trackEvent(event);
    }
}
