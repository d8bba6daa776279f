/*
 * Event carrying a Topic.RpbdBean.CotBean; build stores the reference itself, so receivers see the
 * very object the sender holds.
 */
package com.lorrorex.courser.eventbus.community;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.community.Topic;

public class SelectTopicEvent extends BaseEvent {

    public Topic.RpbdBean.CotBean topicBean;

    public static SelectTopicEvent build(Topic.RpbdBean.CotBean topicBean) {
        SelectTopicEvent event = new SelectTopicEvent();
        event.topicBean = topicBean;
        return event;
    }

}
