/*
 * Event reporting a user id and whether that user is now focused on.
 */
package com.lorrorex.courser.eventbus.cafe;

import com.lorrorex.base.event.BaseEvent;

public class FocusOnChangeEvent extends BaseEvent {
    public boolean isFocusOn;
    public String userId;
    public FocusOnChangeEvent(boolean isFocusOn, String userId) {
        this.isFocusOn = isFocusOn;
        this.userId = userId;
    }
}
