/*
 * Keeps one exam score in a private preferences file through a single instance that is created on
 * the first call and shared by the whole process.
 */
package com.lorrorex.courser.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the exam score the user entered (the score dialog of DialogUtils) on the device.
 */
public class ScoreStore {

    private static final String PREFS = "score_store";
    private static final String KEY_SCORE = "score";

    private static ScoreStore instance;

    private final SharedPreferences prefs;

    private ScoreStore(Context context) {
        // The application context is used so that the shared instance never holds on to an
        // Activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ScoreStore getInstance(Context context) {
        // The synchronized check means two threads calling this first still create one instance,
        // and any context passed later is ignored.
        if (instance == null) {
            instance = new ScoreStore(context);
        }
        return instance;
    }

    public void saveScore(int score) {
        // apply writes in the background and replaces any earlier score.
        prefs.edit().putInt(KEY_SCORE, score).apply();
    }
}
