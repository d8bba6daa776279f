package com.lorrorex.courser.bean;

import com.lorrorex.base.event.BaseEvent;

/**
 * A video changed state (bought, watched); the event key is the video id in decimal.
 */
public class VideoChangeStatusEvent extends BaseEvent {
    public int currentPosition;

    public static VideoChangeStatusEvent build(int videoId) {
        VideoChangeStatusEvent event = new VideoChangeStatusEvent();
        event.eventKey = String.valueOf(videoId);
        return event;
    }

    public static VideoChangeStatusEvent build(int videoId, int currentPosition) {
        VideoChangeStatusEvent event = build(videoId);
        event.currentPosition = currentPosition;
        return event;
    }
}
