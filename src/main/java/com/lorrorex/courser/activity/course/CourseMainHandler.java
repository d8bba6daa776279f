package com.lorrorex.courser.activity.course;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of the course screen on the given looper; it posts the screen's UI work.
 */
class CourseMainHandler extends Handler {
    private final CourseMainActivity activity;

    CourseMainHandler(CourseMainActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
}
