package com.lorrorex.courser.activity.course;

import com.lorrorex.base.error.BaseErrorView;

/**
 * Retry on the error page: loads the course detail again.
 */
class ErrorRetryListener implements BaseErrorView.ErrorRetryListener {
    private final CourseMainActivity activity;

    ErrorRetryListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        activity.loadCourseDetail();
    }
}
