/*
 * Asks for the VIP button to be refreshed, carrying a visibility int that build stores as given.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

public class RefreshVIPButtonEvent extends BaseEvent {
    public int visible;
    public static RefreshVIPButtonEvent build(int visible) {
        RefreshVIPButtonEvent event = new RefreshVIPButtonEvent();
        event.visible = visible;
        return event;
    }
}
