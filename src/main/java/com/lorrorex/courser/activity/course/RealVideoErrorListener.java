/*
 * A failed real video request hands its Volley error and the requested video id to the activity's
 * video-error handling, the same call a failed purchase makes.
 */
package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed real video request: shows the video error.
 */
class RealVideoErrorListener implements Response.ErrorListener {
    private final CourseMainActivity activity;
    private final int videoId;

    RealVideoErrorListener(CourseMainActivity activity, int videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handleVideoError(error, videoId);
    }
}
