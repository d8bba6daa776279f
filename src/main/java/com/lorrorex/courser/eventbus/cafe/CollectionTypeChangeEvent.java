/*
 * Event reporting an item id, its new collection state and an error message if the change failed.
 */
package com.lorrorex.courser.eventbus.cafe;

import com.lorrorex.base.event.BaseEvent;

public class CollectionTypeChangeEvent extends BaseEvent {
    public String id;
    public boolean isCollection;
    public String errorMsg;

    public CollectionTypeChangeEvent(String id, boolean isCollection, String errorMsg) {
        this.id = id;
        this.isCollection = isCollection;
        this.errorMsg = errorMsg;
    }
}
