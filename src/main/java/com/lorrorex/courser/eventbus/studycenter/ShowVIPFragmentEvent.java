/*
 * Asks for the VIP fragment to be shown. It carries no data, so build just creates an instance.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

public class ShowVIPFragmentEvent extends BaseEvent {

    public static ShowVIPFragmentEvent build() {
        ShowVIPFragmentEvent event = new ShowVIPFragmentEvent();
        return event;
    }
}
