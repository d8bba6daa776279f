package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.bean.MainActionEvent;
import com.lorrorex.courser.fragment.course.CourseInfoFragment;

/**
 * The info tab's download button: handled as a download action of the course screen.
 */
class CourseInfoListener implements CourseInfoFragment.OnCourseInfoListener {
    private final CourseMainActivity activity;

    CourseInfoListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadClick() {
        activity.handleActionType(MainActionEvent.ActionType.Download);
    }
}
