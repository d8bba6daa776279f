/*
 * Event holding only a key, which build writes into the inherited eventKey field of a fresh
 * instance before returning it.
 */
package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

/**
 * <li>描述: 评论完成后需要刷新"我的课程"界面
 * <li>文件名: ReviewSuccessEvent
 */
public class ReviewSuccessEvent extends BaseEvent {

    public static ReviewSuccessEvent build(String eventKey) {
        ReviewSuccessEvent event = new ReviewSuccessEvent();
        event.eventKey = eventKey;
        return event;

    }
}
