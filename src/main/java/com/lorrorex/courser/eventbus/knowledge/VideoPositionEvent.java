/*
 * Event that carries a single playback position, set by build on a new instance.
 */
package com.lorrorex.courser.eventbus.knowledge;

import com.lorrorex.base.event.BaseEvent;

/**
 * <li>功能描述: 更新播放位置
 */
public class VideoPositionEvent extends BaseEvent {

    /**
     * Public and mutable; holds whatever int build received, with no range check.
     */
    public int currentPosition;

    public static VideoPositionEvent build( int currentPosition) {
        VideoPositionEvent event = new VideoPositionEvent();
        event.currentPosition = currentPosition;
        return event;
    }
}
