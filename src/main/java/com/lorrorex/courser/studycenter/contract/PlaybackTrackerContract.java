package com.lorrorex.courser.studycenter.contract;

/**
 * Tracking of the time a student spends in a live room or replay.
 */
public interface PlaybackTrackerContract {

    interface Tracker {
        /** Logs the time spent in the room with the given id since tracking began. */
        void track(String id);

        /** Logs the time spent in the session with the given id and stops tracking. */
        void stop(String id);
    }
}
