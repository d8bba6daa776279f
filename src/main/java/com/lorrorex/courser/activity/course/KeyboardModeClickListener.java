package com.lorrorex.courser.activity.course;

import android.view.View;

/**
 * Keyboard-mode button of the landscape input: hides the expression panel, restores the expression
 * button and opens the soft keyboard on the message box.
 */
class KeyboardModeClickListener implements View.OnClickListener {
    private final CourseMainActivity activity;

    KeyboardModeClickListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetLandscapeControls();
        activity.landscapeMessageEdit.requestFocus();
        activity.showSoftKeyboard(activity.landscapeMessageEdit);
        activity.refreshLandscapeLayout();
    }
}
