package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.lorrorex.courser.api.ApiErrorHandler;
import com.lorrorex.courser.model.contact.PayFinishData;

/**
 * The diamond payment went through: the unlocked video plays and the balance is taken from the
 * reply. A refused payment shows the video error.
 */
class PayFinishResponseListener implements Response.Listener<PayFinishData> {
    private final CourseMainActivity activity;
    private final int videoId;

    PayFinishResponseListener(CourseMainActivity activity, int videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onResponse(PayFinishData data) {
        if (data == null || ApiErrorHandler.handleError(activity, data.status, data.error_info)) {
            activity.handleVideoFailure(videoId);
            return;
        }
        activity.playVideoFromUrl(data.real_video_id, videoId, data.balance);
    }
}
