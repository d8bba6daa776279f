/*
 * Event posted when a load finishes, carrying an event key, a LoadDataType and an optional result
 * object.
 */
package com.lorrorex.courser.eventbus.base;

import com.lorrorex.base.event.BaseEvent;

public class LoadDataCompletedEvent extends BaseEvent{
    private LoadDataType type;
    private Object data;


    public static LoadDataCompletedEvent build(String eventKey,LoadDataType type){
        LoadDataCompletedEvent event = new LoadDataCompletedEvent();
        event.eventKey = eventKey;
        event.type = type;
        return event;
    }

    /**
     * Same as the two-argument build but also attaches the result; the other form leaves data
     * null.
     */
    public static LoadDataCompletedEvent build(String eventKey,LoadDataType type,Object data){
        LoadDataCompletedEvent event = new LoadDataCompletedEvent();
        event.eventKey = eventKey;
        event.type = type;
        event.data = data;
        return event;
    }

    public Object getData() {
        return data;
    }

    public LoadDataType getType() {
        return type;
    }

    public void setType(LoadDataType type) {
        this.type = type;
    }
}
