/*
 * Reports a network change. Build stores its key in the inherited eventKey field, and the two
 * constants give the key values that mean pause all tasks or start all tasks, though build accepts
 * any string.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

/**
 *  描述:网络变化时发出的事件信息
 */
public class NetStateChangedEvent extends BaseEvent {

    /** 冻结所有任务 */
    public static final String PAUSE_ALL_TASKS = "pause_all_tasks";
    /** 开始所有任务 */
    public static final String START_ALL_TASKS = "start_all_tasks";

    public static NetStateChangedEvent build(String eventKey){
        NetStateChangedEvent event = new NetStateChangedEvent();
        event.eventKey = eventKey;
        return event;
    }
}
