/*
 * Event wrapping an ErrorNoteCreateRequestBean; the constructor is private, so instances come only
 * from build, which passes the bean reference through unchanged and unchecked.
 */
package com.lorrorex.courser.eventbus.errorbook;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;

/**
 * 更新或者创建错题详情的页面
 */
public class ErrorNoteDetailCreateEvent extends BaseEvent {

    public ErrorNoteCreateRequestBean data;

    private ErrorNoteDetailCreateEvent(ErrorNoteCreateRequestBean data) {
        this.data = data;
    }

    public static ErrorNoteDetailCreateEvent build(ErrorNoteCreateRequestBean data) {

        return new ErrorNoteDetailCreateEvent(data);
    }
}
