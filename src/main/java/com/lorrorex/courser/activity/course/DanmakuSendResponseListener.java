package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.model.contact.ContractBase;

/**
 * The server took the bullet comment; it is already shown on the player, so nothing changes.
 */
class DanmakuSendResponseListener implements Response.Listener<ContractBase> {
    private final CourseMainActivity activity;

    DanmakuSendResponseListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ContractBase response) {
        MyLogger.d("CourseMainActivity", "danmaku sent");
    }
}
