package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.common.view.share.PageTitleBar;
import com.lorrorex.courser.model.contact.Course;

/**
 * A tab title of the course screen was tapped: its page is shown.
 */
class TabTitleClickListener implements PageTitleBar.OnTitleClickListener {
    private final CourseMainActivity activity;

    /** course is the course the tabs belong to; the pages read it themselves. */
    TabTitleClickListener(CourseMainActivity activity, Course course) {
        this.activity = activity;
    }

    @Override
    public void onTitleSelected(int titleIndex) {
        activity.currentTabIndex = titleIndex;
        activity.viewPager.setCurrentItem(titleIndex, false);
    }
}
