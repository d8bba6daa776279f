/*
 * Carries an eventKey and a string ID, both set by build; the ID lets receivers match the event to
 * one particular item.
 */
package com.lorrorex.courser.eventbus.player;

import com.lorrorex.base.event.BaseEvent;

/**
 * 视频播放状态改变
 */
public class PlayingStatusChangeEvent extends BaseEvent {

    public String ID;

    public static PlayingStatusChangeEvent build(String eventKey, String ID) {
        PlayingStatusChangeEvent event = new PlayingStatusChangeEvent();
        event.eventKey = eventKey;
        event.ID = ID;
        return event;
    }
}
