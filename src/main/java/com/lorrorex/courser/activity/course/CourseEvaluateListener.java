/*
 * Reports the outcome of the like or unlike of the course as a centred toast on the course screen.
 */
package com.lorrorex.courser.activity.course;

import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.view.course.CourseEvaluateView;

/**
 * The like / unlike of the course: its outcome as a toast.
 */
class CourseEvaluateListener implements CourseEvaluateView.EvaluateListener {
    private final CourseMainActivity activity;

    CourseEvaluateListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is shown when the request starts.
     */
    @Override
    public void onEvaluateStart(CourseEvaluateView.EvaluateType type) {
    }

    @Override
    public void onEvaluateFailed(CourseEvaluateView.EvaluateType type) {
        // Failure is shown with the error toast type, and success below it with the done type.
        ToastManager.getInstance().showToastCenter(activity, "评价失败", ToastManager.TOAST_TYPE.ERROR);
    }

    @Override
    public void onEvaluateSucceeded(CourseEvaluateView.EvaluateType type) {
        ToastManager.getInstance().showToastCenter(activity, "评价成功", ToastManager.TOAST_TYPE.DONE);
    }
}
