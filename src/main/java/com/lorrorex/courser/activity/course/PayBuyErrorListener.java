/*
 * Passes a failed pay-buy request to the activity as a failure of that video.
 */
package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed pay-buy request: shows the video error.
 */
class PayBuyErrorListener implements Response.ErrorListener {
    private final CourseMainActivity activity;
    private final int videoId;

    PayBuyErrorListener(CourseMainActivity activity, int videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Uses the id given when the listener was made, not a value read when the error arrives.
        activity.handleVideoFailure(videoId);
    }
}
