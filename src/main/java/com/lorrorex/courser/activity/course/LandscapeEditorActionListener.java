/*
 * Sends the bullet comment when the keyboard's send action fires in the landscape message box.
 */
package com.lorrorex.courser.activity.course;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's send action in the landscape message box sends the bullet comment.
 */
class LandscapeEditorActionListener implements TextView.OnEditorActionListener {
    private final CourseMainActivity activity;

    LandscapeEditorActionListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            activity.sendDanmaku();
            // Returning true marks the action as handled, so the editor does not apply its default
            // handling.
            return true;
        }
        // Other actions are left to the default handling.
        return false;
    }
}
