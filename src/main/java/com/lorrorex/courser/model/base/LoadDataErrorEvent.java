/*
 * Event carrying a failed load's event key and whether it was a refresh or a load-more;
 * ModelBase.onLoadDataError builds it through build and posts it on the default EventBus.
 */
package com.lorrorex.courser.model.base;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.eventbus.base.LoadDataType;

/**
 * Posted when a keyed model load fails; the counterpart of LoadDataCompletedEvent.
 */
public class LoadDataErrorEvent extends BaseEvent {
    private LoadDataType type;

    public static LoadDataErrorEvent build(String eventKey, LoadDataType type) {
        LoadDataErrorEvent event = new LoadDataErrorEvent();
        event.eventKey = eventKey;
        event.type = type;
        return event;
    }

    public LoadDataType getType() {
        return type;
    }
}
