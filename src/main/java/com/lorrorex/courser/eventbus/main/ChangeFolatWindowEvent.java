/*
 * Signal event without data; build only creates a new instance and leaves inherited fields unset.
 */
package com.lorrorex.courser.eventbus.main;

import com.lorrorex.base.event.BaseEvent;

public class ChangeFolatWindowEvent extends BaseEvent {
    public static ChangeFolatWindowEvent build() {
        ChangeFolatWindowEvent event = new ChangeFolatWindowEvent();
        return event;
    }
}
