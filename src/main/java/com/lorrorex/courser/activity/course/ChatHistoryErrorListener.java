package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrorex.base.util.MyLogger;

/**
 * The chat room's history could not be loaded; nothing on the course screen depends on it.
 */
class ChatHistoryErrorListener implements Response.ErrorListener {
    private final CourseMainActivity activity;

    ChatHistoryErrorListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyLogger.d("CourseMainActivity", "chat history not loaded: " + error);
    }
}
