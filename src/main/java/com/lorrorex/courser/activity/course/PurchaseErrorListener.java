/*
 * A failed purchase request is passed, with its Volley error, to the activity's video-error
 * handling for the video the purchase was made for.
 */
package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed purchase request: shows the video error.
 */
class PurchaseErrorListener implements Response.ErrorListener {
    private final CourseMainActivity activity;
    private final int videoId;

    PurchaseErrorListener(CourseMainActivity activity, int videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handleVideoError(error, videoId);
    }
}
