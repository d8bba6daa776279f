package com.lorrorex.courser.view.course;

import com.android.volley.Response;
import com.lorrorex.courser.model.contact.ContractBase;

/**
 * The like or unlike of a video was accepted: reported back to the evaluate view.
 */
class EvaluateResponseListener implements Response.Listener<ContractBase> {
    private final CourseEvaluateView view;
    private final CourseEvaluateView.EvaluateType type;

    EvaluateResponseListener(CourseEvaluateView view, CourseEvaluateView.EvaluateType type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onResponse(ContractBase data) {
        view.onSubmitSuccess(type);
    }
}
