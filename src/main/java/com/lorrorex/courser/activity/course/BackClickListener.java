package com.lorrorex.courser.activity.course;

import android.view.View;

/**
 * Back button of the course screen: leaves it the way the back key does.
 */
class BackClickListener implements View.OnClickListener {
    private final CourseMainActivity activity;

    BackClickListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
