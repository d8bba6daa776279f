/*
 * Event with no payload, created only through build since its constructor is private; each call
 * returns a new instance.
 */
package com.lorrorex.courser.eventbus.errorbook;

import com.lorrorex.base.event.BaseEvent;

/**
 * 更新错题成功
 */
public class ErrorNoteEditSucceedEvent extends BaseEvent {

    private ErrorNoteEditSucceedEvent() {

    }

    public static ErrorNoteEditSucceedEvent build() {
        return new ErrorNoteEditSucceedEvent();
    }
}
