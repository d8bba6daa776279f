/*
 * Event pairing a key in the inherited eventKey field with a DecorateData object, both set by
 * build.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.my.choosedecorate.DecorateData;

/**
 * <li>功能描述: 选择装饰下载后
 */
public class ChooseDecorateEvent extends BaseEvent {
    public DecorateData data;

    public static ChooseDecorateEvent build(String eventKey, DecorateData data) {
        ChooseDecorateEvent event = new ChooseDecorateEvent();
        event.eventKey = eventKey;
        // The data reference is stored as passed, not copied.
        event.data = data;
        return event;
    }
}
