package com.lorrorex.courser.activity.course;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the landscape message box: while the expression panel is open, a tap closes it and
 * restores the expression button. The touch is not consumed, so the box still takes focus.
 */
class LandscapeTouchListener implements View.OnTouchListener {
    private final CourseMainActivity activity;

    LandscapeTouchListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && activity.expressionView != null
                && activity.expressionView.getVisibility() == View.VISIBLE) {
            activity.resetLandscapeControls();
            activity.refreshLandscapeLayout();
        }
        return false;
    }
}
