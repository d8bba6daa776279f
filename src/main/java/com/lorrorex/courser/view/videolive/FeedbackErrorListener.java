package com.lorrorex.courser.view.videolive;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrorex.base.util.ToastManager;

import java.lang.ref.WeakReference;

/**
 * The stall report could not be sent: says so; the report view stays open to try again.
 */
class FeedbackErrorListener implements Response.ErrorListener {

    private final WeakReference<View> viewRef;

    FeedbackErrorListener(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (viewRef.get() != null) {
            ToastManager.getInstance().showToastCenter("反馈失败，请稍后再试");
        }
    }
}
