package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.bean.MainActionEvent;
import com.lorrorex.courser.view.shared.ActionBar;

/**
 * The action bar's download button: handled as a download action of the course screen.
 */
class CourseActionListener implements ActionBar.OnActionListener {
    private final CourseMainActivity activity;

    CourseActionListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadClick() {
        activity.handleActionType(MainActionEvent.ActionType.Download);
    }
}
