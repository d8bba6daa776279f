/*
 * Carries an eventKey and a show flag, both set by build; receivers read the public show field to
 * choose between showing and hiding.
 */
package com.lorrorex.courser.eventbus.player;

import com.lorrorex.base.event.BaseEvent;

public class ShowPlayBarEvent extends BaseEvent {
    public boolean show;

    public static ShowPlayBarEvent build(String eventKey, boolean show) {
        ShowPlayBarEvent event = new ShowPlayBarEvent();
        event.eventKey = eventKey;
        event.show = show;
        return event;
    }
}
