package com.lorrorex.courser.activity.course;

/**
 * A task the screen keeps ready to post; it has nothing to do.
 */
class PlaceholderRunnable implements Runnable {
    private final CourseMainActivity activity;

    PlaceholderRunnable(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
