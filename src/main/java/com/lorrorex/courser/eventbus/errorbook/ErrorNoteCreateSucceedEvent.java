/*
 * Event with no payload; the private constructor makes build the only way to create one outside
 * the class.
 */
package com.lorrorex.courser.eventbus.errorbook;

import com.lorrorex.base.event.BaseEvent;

/**
 * 创建错题成功
 */
public class ErrorNoteCreateSucceedEvent extends BaseEvent {

    private ErrorNoteCreateSucceedEvent() {

    }

    public static ErrorNoteCreateSucceedEvent build() {
        return new ErrorNoteCreateSucceedEvent();
    }
}
