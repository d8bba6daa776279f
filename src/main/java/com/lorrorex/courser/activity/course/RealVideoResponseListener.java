package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.lorrorex.courser.model.contact.RealVideoInfo;

/**
 * Real video reply for a course that may be played: handled as play info with no price to pay.
 */
class RealVideoResponseListener implements Response.Listener<RealVideoInfo> {
    private final CourseMainActivity activity;
    private final int videoId;

    RealVideoResponseListener(CourseMainActivity activity, int videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onResponse(RealVideoInfo response) {
        activity.handlePlayInfo(response, videoId, 0, false, 0);
    }
}
