package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.lorrorex.courser.api.ApiErrorHandler;
import com.lorrorex.courser.model.contact.CourseTeacherReplyData;

/**
 * The reply was taken: the input is emptied and closed. A refused reply keeps the text and shows
 * the server's reason.
 */
class ReplyResponseListener implements Response.Listener<CourseTeacherReplyData> {
    private final CourseMainActivity activity;
    private final String content;

    ReplyResponseListener(CourseMainActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onResponse(CourseTeacherReplyData data) {
        if (data != null && ApiErrorHandler.handleError(activity, data.status, data.error_info)) {
            return;
        }
        // Only the text that was sent is cleared; anything typed since stays.
        if (content.equals(activity.replyEditText.getText().toString().trim())) {
            activity.replyEditText.setText("");
        }
        activity.hideReplyInput();
    }
}
