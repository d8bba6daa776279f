package com.lorrorex.courser.activity.course;

import android.text.TextUtils;
import android.view.View;

/**
 * Send button of the reply input: sends the typed reply, trimmed; blank input sends nothing.
 */
class ReplySendClickListener implements View.OnClickListener {
    private final CourseMainActivity activity;

    ReplySendClickListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.replyEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        activity.replyStuPostContent = content;
        activity.sendReply(content);
    }
}
