/*
 * Extends BaseEvent with a play position and an optional VideoPlayView.PlayState. The two-argument
 * build sets the key and position and leaves status null. The three-argument build calls it first
 * and then adds the status.
 */
package com.lorrorex.courser.bean;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.view.player.VideoPlayView;

/**
 * Play position of a video in milliseconds; the event key is the video id in decimal.
 */
public class VideoPlayProgressEvent extends BaseEvent {
    public int currentPosition;
    public VideoPlayView.PlayState status;

    public static VideoPlayProgressEvent build(int videoId, int currentPosition) {
        VideoPlayProgressEvent event = new VideoPlayProgressEvent();
        // String.valueOf gives the plain decimal text, so video 42 gets the key "42", and
        // receivers must compare against that text.
        event.eventKey = String.valueOf(videoId);
        event.currentPosition = currentPosition;
        return event;
    }

    public static VideoPlayProgressEvent build(int videoId, int currentPosition, VideoPlayView.PlayState status) {
        VideoPlayProgressEvent event = build(videoId, currentPosition);
        event.status = status;
        return event;
    }
}
