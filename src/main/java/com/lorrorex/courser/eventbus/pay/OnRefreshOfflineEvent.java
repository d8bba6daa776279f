/*
 * Carries no payload beyond the inherited eventKey, which build sets, so receivers can tell
 * instances apart only by type and key.
 */
package com.lorrorex.courser.eventbus.pay;

import com.lorrorex.base.event.BaseEvent;

public class OnRefreshOfflineEvent extends BaseEvent {

    public static OnRefreshOfflineEvent build(String eventKey) {
        OnRefreshOfflineEvent event = new OnRefreshOfflineEvent();
        event.eventKey = eventKey;
        return event;
    }

}
