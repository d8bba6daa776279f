package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.lorrorex.courser.api.ApiErrorHandler;
import com.lorrorex.courser.model.contact.PayBuyData;

/**
 * The trade for a diamond purchase is open: the payment is finished with its trade number. A
 * refused trade shows the video error.
 */
class PayBuyResponseListener implements Response.Listener<PayBuyData> {
    private final CourseMainActivity activity;
    private final int videoId;

    /** subVideoId, videoTitle and cover name the product bought; the trade needs only the video. */
    PayBuyResponseListener(CourseMainActivity activity, int videoId, int subVideoId, String videoTitle, String cover) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onResponse(PayBuyData data) {
        if (data == null || ApiErrorHandler.handleError(activity, data.status, data.error_info)) {
            activity.handleVideoFailure(videoId);
            return;
        }
        activity.requestPayFinish(videoId, data.server_trade_no);
    }
}
