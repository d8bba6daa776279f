/*
 * Carries a share result string with a key, both set by build. The key goes into the inherited
 * eventKey field and the result is stored unchanged.
 */
package com.lorrorex.courser.eventbus.share;

import com.lorrorex.base.event.BaseEvent;

/**
 * 通用分享事件，返回分享结果
 * event通过eventkey区分不同页面的结果，以处理不同的逻辑
 */

public class ShareEvent extends BaseEvent{

    public String result;

    public static ShareEvent build(String eventKey, String result) {
        ShareEvent event = new ShareEvent();
        event.eventKey = eventKey;
        event.result = result;
        return event;
    }

}
