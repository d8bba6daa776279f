/*
 * Carries an eventKey and a show flag, both set by build; receivers read the public show field to
 * choose between the two states.
 */
package com.lorrorex.courser.eventbus.player;

import com.lorrorex.base.event.BaseEvent;

public class ShowPlayBarScrollEvent extends BaseEvent {
    public boolean show;

    public static ShowPlayBarScrollEvent build(String eventKey, boolean show) {
        ShowPlayBarScrollEvent event = new ShowPlayBarScrollEvent();
        event.eventKey = eventKey;
        event.show = show;
        return event;
    }
}
