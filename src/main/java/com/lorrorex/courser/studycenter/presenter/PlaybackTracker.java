package com.lorrorex.courser.studycenter.presenter;

import android.text.TextUtils;

import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.studycenter.contract.PlaybackTrackerContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks how long a live room stays open: the clock starts when the tracker is made, and each
 * track/stop logs the elapsed seconds for the given room or class id.
 */
public class PlaybackTracker implements PlaybackTrackerContract.Tracker {

    private long startTime;
    private boolean stopped;

    public PlaybackTracker() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void track(String id) {
        log("live_watch_track", id);
    }

    @Override
    public void stop(String id) {
        if (stopped) {
            return;
        }
        log("live_watch_stop", id);
        stopped = true;
    }

    private void log(String tag, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("duration", (System.currentTimeMillis() - startTime) / 1000);
            StatLogger.logJson(tag, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
