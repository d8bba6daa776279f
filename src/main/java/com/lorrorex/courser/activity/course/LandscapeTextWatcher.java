/*
 * Shows how many characters are still allowed in the landscape message box after each change.
 */
package com.lorrorex.courser.activity.course;

import android.text.Editable;

import com.lorrorex.courser.errorbook.view.SimpleTextWatcher;

/**
 * Counts down the characters left in the landscape message box.
 */
class LandscapeTextWatcher extends SimpleTextWatcher {
    private final CourseMainActivity activity;

    LandscapeTextWatcher(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With a limit of 20 and 5 characters typed, the counter shows 15.
        activity.landscapeMessageTextNum.setText(String.valueOf(activity.landscapeMaxLength - s.length()));
    }
}
