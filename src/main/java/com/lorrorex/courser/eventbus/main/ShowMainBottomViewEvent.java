/*
 * Event carrying one boolean flag in the inherited eventState field, set through build on a new
 * instance each call.
 */
package com.lorrorex.courser.eventbus.main;

import com.lorrorex.base.event.BaseEvent;

/**
 * <li>功能描述: 显示会隐藏的Event
 */
public class ShowMainBottomViewEvent extends BaseEvent {
    public static ShowMainBottomViewEvent build(boolean eventState) {
        ShowMainBottomViewEvent event = new ShowMainBottomViewEvent();
        event.eventState = eventState;
        return event;
    }
}
