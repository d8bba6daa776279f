package com.lorrorex.courser.view.course;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The like or unlike of a video failed: reported back to the evaluate view.
 */
class EvaluateErrorListener implements Response.ErrorListener {
    private final CourseEvaluateView view;
    private final CourseEvaluateView.EvaluateType type;

    EvaluateErrorListener(CourseEvaluateView view, CourseEvaluateView.EvaluateType type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        view.onSubmitError(type);
    }
}
