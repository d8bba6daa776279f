package com.lorrorex.courser.activity.course;

import android.text.Editable;

import com.lorrorex.courser.errorbook.view.SimpleTextWatcher;

/**
 * Counts down the characters left in the reply box and updates the send state.
 */
class MessageTextWatcher extends SimpleTextWatcher {
    private final CourseMainActivity activity;

    MessageTextWatcher(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.messageTextNum.setText(String.valueOf(activity.maxMessageLength - s.length()));
        activity.updateSendButtonState();
    }
}
