package com.lorrorex.courser.bean;

import com.lorrorex.base.event.BaseEvent;

/**
 * Asks the player of a video to jump to a position in seconds; the event key is the video id.
 */
public class VideoPlayChangeProgressEvent extends BaseEvent {
    public int currentPosition;

    public static VideoPlayChangeProgressEvent build(int videoId, int currentPosition) {
        VideoPlayChangeProgressEvent event = new VideoPlayChangeProgressEvent();
        event.eventKey = String.valueOf(videoId);
        event.currentPosition = currentPosition;
        return event;
    }
}
