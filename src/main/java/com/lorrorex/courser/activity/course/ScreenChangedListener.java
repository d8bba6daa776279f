package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.view.player.VideoPlayView;

/**
 * The player's full-screen switch: the screen enters or leaves full screen with it.
 */
class ScreenChangedListener implements VideoPlayView.OnScreenChangedListener {
    private final CourseMainActivity activity;

    ScreenChangedListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenChanged(boolean isFullScreen) {
        if (isFullScreen) {
            activity.enterFullScreen();
        } else {
            activity.exitFullScreen();
        }
    }
}
