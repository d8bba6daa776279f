package com.lorrorex.courser.activity.course;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Counts down the characters left in the landscape message box.
 */
class LandscapeTextWatcher implements TextWatcher {
    private final CourseMainActivity activity;

    LandscapeTextWatcher(CourseMainActivity activity) {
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
        activity.landscapeMessageTextNum.setText(String.valueOf(activity.landscapeMaxLength - s.length()));
    }
}
