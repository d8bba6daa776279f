package com.lorrorex.courser.bean;

import com.lorrorex.base.event.BaseEvent;

/**
 * New watcher count of a video; the event key is the video id in decimal.
 */
public class VideoWatchCountChangedEvent extends BaseEvent {
    public int videoId;
    public int watchCount;
    public int teacherId;
    public int productId;

    public static VideoWatchCountChangedEvent build(int videoId, int watchCount, int teacherId, int productId) {
        VideoWatchCountChangedEvent event = new VideoWatchCountChangedEvent();
        event.eventKey = String.valueOf(videoId);
        event.videoId = videoId;
        event.watchCount = watchCount;
        event.teacherId = teacherId;
        event.productId = productId;
        return event;
    }
}
