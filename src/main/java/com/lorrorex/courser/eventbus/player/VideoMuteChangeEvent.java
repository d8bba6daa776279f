/*
 * Carries an eventKey and a string ID, both set by build; the ID lets receivers match the mute
 * change to one particular item.
 */
package com.lorrorex.courser.eventbus.player;

import com.lorrorex.base.event.BaseEvent;

/**
 * 视频静音状态改变
 */
public class VideoMuteChangeEvent extends BaseEvent {

    public String ID;

    public static VideoMuteChangeEvent build(String eventKey, String ID) {
        VideoMuteChangeEvent event = new VideoMuteChangeEvent();
        event.eventKey = eventKey;
        event.ID = ID;
        return event;
    }
}
