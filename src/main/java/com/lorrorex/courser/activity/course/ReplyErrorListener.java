package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.network.NetworkErrors;

/**
 * A reply that could not be sent: the reason as a toast; the typed text stays for another try.
 */
class ReplyErrorListener implements Response.ErrorListener {
    private final CourseMainActivity activity;

    ReplyErrorListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastManager.getInstance().showToastCenter(activity, NetworkErrors.getErrorMessage(error, activity),
                ToastManager.TOAST_TYPE.ERROR);
    }
}
