/*
 * Signals that the playback list has finished and carries only the key that build places in the
 * inherited eventKey field.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

/**
 * @describe 回放列表结束
 */

public class PlaybackListFinishEvent extends BaseEvent {
    public static PlaybackListFinishEvent build(String eventKey){
        PlaybackListFinishEvent event = new PlaybackListFinishEvent();
        event.eventKey = eventKey;
        return event;
    }
}
