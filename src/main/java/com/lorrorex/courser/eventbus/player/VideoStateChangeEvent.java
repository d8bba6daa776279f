/*
 * Carries an eventKey with three numeric values, uid, state and reason, which build copies into
 * public fields for receivers to read directly.
 */
package com.lorrorex.courser.eventbus.player;

import com.lorrorex.base.event.BaseEvent;

/**
 * 直播状态改变
 */
public class VideoStateChangeEvent extends BaseEvent {

    public long uid;
    public int state;
    public int reason;

    /**
     * uid arrives as an int and widens into the long field, so ids outside the int range cannot
     * pass through this factory.
     */
    public static VideoStateChangeEvent build(String eventKey, int uid, int state, int reason) {
        VideoStateChangeEvent event = new VideoStateChangeEvent();
        event.eventKey = eventKey;
        event.uid = uid;
        event.state = state;
        event.reason = reason;
        return event;
    }
}
