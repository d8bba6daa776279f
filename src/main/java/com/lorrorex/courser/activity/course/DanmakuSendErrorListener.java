package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.network.NetworkErrors;

/**
 * The bullet comment did not reach the server: the reason as a toast (it stays on the player).
 */
class DanmakuSendErrorListener implements Response.ErrorListener {
    private final CourseMainActivity activity;

    DanmakuSendErrorListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastManager.getInstance().showToastCenter(activity, NetworkErrors.getErrorMessage(error, activity),
                ToastManager.TOAST_TYPE.ERROR);
    }
}
