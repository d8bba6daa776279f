/*
 * Event whose only payload is the inherited eventKey; the private constructor assigns it directly,
 * and build is the public way to create one.
 */
package com.lorrorex.courser.eventbus.errorbook;

import com.lorrorex.base.event.BaseEvent;

/**
 * 更新错题详情的页面
 */
public class ErrorNoteDetailUpdateEvent extends BaseEvent {

    private ErrorNoteDetailUpdateEvent(String eventKey) {
        super();
        this.eventKey = eventKey;
    }

    public static ErrorNoteDetailUpdateEvent build(String eventKey) {

        return new ErrorNoteDetailUpdateEvent(eventKey);
    }

}
