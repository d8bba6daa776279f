/*
 * Carries no data: build returns a bare instance with no eventKey, so only its type matters.
 */
package com.lorrorex.courser.eventbus.product;

import com.lorrorex.base.event.BaseEvent;

public class ToSchoolListEvent extends BaseEvent {

    public static ToSchoolListEvent build() {
        ToSchoolListEvent event = new ToSchoolListEvent();
        return event;
    }
}
