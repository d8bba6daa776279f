package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.lorrorex.courser.model.contact.RealVideoInfo;

/**
 * Reply of a coin or free purchase: the real video of the bought course, handled with the price paid.
 */
class PurchaseResponseListener implements Response.Listener<RealVideoInfo> {
    private final CourseMainActivity activity;
    private final int videoId;
    private final int price;
    private final boolean useDiamond;

    PurchaseResponseListener(CourseMainActivity activity, int videoId, int price, boolean useDiamond) {
        this.activity = activity;
        this.videoId = videoId;
        this.price = price;
        this.useDiamond = useDiamond;
    }

    /** The reply carries no balance; coin purchases take the price off the local balance. */
    @Override
    public void onResponse(RealVideoInfo response) {
        activity.handlePlayInfo(response, videoId, price, useDiamond, 0);
    }
}
