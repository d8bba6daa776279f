/*
 * Event reporting an item id, a type code, its new star state and an error message.
 */
package com.lorrorex.courser.eventbus.cafe;

import com.lorrorex.base.event.BaseEvent;

public class StarTypeChangeEvent extends BaseEvent {
    public String id;
    public int type;
    public boolean isStar;
    public String errorMsg;

    public StarTypeChangeEvent(String id, int type, boolean isStar, String errorMsg) {
        this.id = id;
        this.type = type;
        this.isStar = isStar;
        this.errorMsg = errorMsg;
    }
}
