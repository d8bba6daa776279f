/*
 * Handles a successful stall-report response from Volley: shows a centred thank-you toast, then
 * hides the report view if it still exists.
 */
package com.lorrorex.courser.view.videolive;

import android.view.View;

import com.android.volley.Response;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.model.contact.ContractBase;

import java.lang.ref.WeakReference;

/**
 * The stall report was received: thanks the user and closes the report view.
 */
class FeedbackSuccessListener implements Response.Listener<ContractBase> {

    /**
     * Weak, so a pending request does not hold the view; the toast still shows after the view is
     * gone.
     */
    private final WeakReference<View> viewRef;

    FeedbackSuccessListener(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onResponse(ContractBase response) {
        ToastManager.getInstance().showToastCenter("反馈成功，感谢您的反馈");
        View view = viewRef.get();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
