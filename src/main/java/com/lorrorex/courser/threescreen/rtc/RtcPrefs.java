package com.lorrorex.courser.threescreen.rtc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file of the live-room engine settings (profile index, stats switch).
 */
public final class RtcPrefs {

    private static final String PREFS_NAME = "rtc_prefs";

    private RtcPrefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
