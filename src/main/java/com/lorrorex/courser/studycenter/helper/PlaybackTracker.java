package com.lorrorex.courser.studycenter.helper;

import android.text.TextUtils;

import com.lorrorex.courser.analytics.StatLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records how long a recorded lesson was played: the clock starts when the recorder is made and
 * recordPlay logs the elapsed seconds for the lesson.
 */
public class PlaybackTracker {

    private final long startTime;

    public PlaybackTracker() {
        startTime = System.currentTimeMillis();
    }

    /** Logs the play time of the lesson with the given id. */
    public void recordPlay(String csId) {
        if (TextUtils.isEmpty(csId)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cs_id", csId);
            jsonObject.put("duration", (System.currentTimeMillis() - startTime) / 1000);
            StatLogger.logJson("video_play_record", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
