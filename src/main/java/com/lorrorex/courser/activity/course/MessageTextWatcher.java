package com.lorrorex.courser.activity.course;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Counts down the characters left in the reply box and updates the send state.
 */
class MessageTextWatcher implements TextWatcher {
    private final CourseMainActivity activity;

    MessageTextWatcher(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.messageTextNum.setText(String.valueOf(activity.maxMessageLength - s.length()));
        activity.updateSendButtonState();
    }
}
