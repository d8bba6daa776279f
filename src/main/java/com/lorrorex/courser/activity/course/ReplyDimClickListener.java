package com.lorrorex.courser.activity.course;

import android.view.View;

/**
 * The dimmed area behind the reply input: a tap closes the input.
 */
class ReplyDimClickListener implements View.OnClickListener {
    private final CourseMainActivity activity;

    ReplyDimClickListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideReplyInput();
    }
}
