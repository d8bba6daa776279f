/*
 * Signals a cancel in the study center filter and carries only the key that build places in the
 * inherited eventKey field.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

/**
 * @describe : 取消
 */

public class CancelFilterEvent extends BaseEvent {
    public static CancelFilterEvent build(String eventKey) {
        CancelFilterEvent event = new CancelFilterEvent();
        event.eventKey = eventKey;
        return event;
    }
}
