/*
 * Signals a click on a refresh view and carries only the key that build stores in the inherited
 * eventKey field.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

public class RefreshViewClickEvent extends BaseEvent {

public static RefreshViewClickEvent build(String eventKey){
        RefreshViewClickEvent event = new RefreshViewClickEvent();
        event.eventKey = eventKey;
        return event;
    }
}
