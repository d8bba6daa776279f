package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrorex.base.util.MyLogger;

/**
 * The bullet-comment file could not be downloaded: the video plays without the stored comments.
 */
class DanmakuFileErrorListener implements Response.ErrorListener {
    private final CourseMainActivity activity;

    DanmakuFileErrorListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyLogger.d("CourseMainActivity", "danmaku file not loaded: " + error);
    }
}
