package com.lorrorex.courser.activity.course;

import com.android.volley.Response;

import java.io.File;

/**
 * The bullet-comment file of the course is downloaded: it is parsed next.
 */
class DanmakuFileResponseListener implements Response.Listener<File> {
    private final CourseMainActivity activity;

    DanmakuFileResponseListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(File file) {
        activity.parseDanmakuFile(file);
    }
}
