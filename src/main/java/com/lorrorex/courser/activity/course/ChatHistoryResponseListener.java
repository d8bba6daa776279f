package com.lorrorex.courser.activity.course;

import com.android.volley.Response;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.model.contact.ChatHistory;

/**
 * The chat room's history arrived. The course screen has no chat list to show it in; the chat
 * room screen loads its own.
 */
class ChatHistoryResponseListener implements Response.Listener<ChatHistory> {
    private final CourseMainActivity activity;

    ChatHistoryResponseListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ChatHistory history) {
        MyLogger.d("CourseMainActivity", "chat history loaded");
    }
}
