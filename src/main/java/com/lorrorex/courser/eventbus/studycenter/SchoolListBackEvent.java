/*
 * Carries data back to a WebView page: a key plus four strings, namely the source data, the
 * callback name, the callback's unique id and the callback value. Build stores each of them
 * unchanged.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

/**
 * @describe 回调原始数据到具体的WebView页面中
 * source：原始数据; callback：回调函数; callbackId：回调的唯一标志;value:回调数据;
 */

public class SchoolListBackEvent extends BaseEvent {

    public String source;
    public String callback;
    public String callbackId;
    public String value;

    public static SchoolListBackEvent build(String eventKey, String source, String callback, String callbackId , String value){
        SchoolListBackEvent event = new SchoolListBackEvent();
        event.eventKey = eventKey;
        event.source = source;
        event.callback = callback;
        event.callbackId = callbackId;
        event.value = value;
        return event;
    }

}
