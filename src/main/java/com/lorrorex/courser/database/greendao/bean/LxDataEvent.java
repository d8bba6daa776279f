/*
 * Wraps one JSON event in a row-style object holding a boxed id, its serialized text and a
 * creation time. The static create factory turns a live JSONObject into this stored form.
 */
package com.lorrorex.courser.database.greendao.bean;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class LxDataEvent {

    private Long id;

    private Long createTime;

    private String eventData;

    @Nullable
    public static LxDataEvent create(JSONObject jsonObject, long time) {
        if (jsonObject == null) {
            return null;
        }
        LxDataEvent event = new LxDataEvent();
        event.setCreateTime(time);
        // Keeps the JSON as text taken at this moment, so later edits to jsonObject do not reach
        // the event.
        event.setEventData(jsonObject.toString());
        return event;
    }

    /**
     * The parameter order is id, eventData, createTime, which is not the field order.
     */
    public LxDataEvent(Long id, String eventData, Long createTime) {
        this.id = id;
        this.eventData = eventData;
        this.createTime = createTime;
    }

    public LxDataEvent() {
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public String getEventData() {
        return this.eventData;
    }

    public Long getId() {
        return this.id;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
