package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.view.player.VideoPlayView;

/**
 * The guide shown at the end of the video was tapped: its link (a web address or an app scheme)
 * is opened.
 */
class CourseForwardListener implements VideoPlayView.OnForwardListener {
    private final CourseMainActivity activity;

    CourseForwardListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForward(String target) {
        SchemeRouter.openScheme(activity, target);
    }
}
