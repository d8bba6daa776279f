package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.view.player.VideoPlayView;

/**
 * Tells the player which videos of the course may play, and reports the first play.
 */
class PlayCompletedListener implements VideoPlayView.PlayCompletedListener {
    private final CourseMainActivity activity;

    PlayCompletedListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    /** The course screen plays one video; there is no next one. */
    @Override
    public boolean canPlayNext() {
        return false;
    }

    @Override
    public boolean isFree(int videoId) {
        return activity.isFreeCourse(activity.findCourse(videoId));
    }

    @Override
    public boolean isLocked(int videoId) {
        return activity.isPaidAndUnbought(activity.findCourse(videoId));
    }

    @Override
    public void onPlayStarted(int videoId) {
        activity.reportVideoView();
    }
}
