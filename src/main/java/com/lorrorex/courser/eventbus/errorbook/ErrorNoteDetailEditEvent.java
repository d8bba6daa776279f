/*
 * Event wrapping an ErrorNoteDetailData; the private constructor leaves build as the only factory,
 * and it stores the given reference without copying or null checks.
 */
package com.lorrorex.courser.eventbus.errorbook;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailData;

/**
 * 更新或者创建错题详情的页面
 */
public class ErrorNoteDetailEditEvent extends BaseEvent {

    public ErrorNoteDetailData data;

    private ErrorNoteDetailEditEvent(ErrorNoteDetailData data) {
        this.data = data;
    }

    public static ErrorNoteDetailEditEvent build(ErrorNoteDetailData data) {

        return new ErrorNoteDetailEditEvent(data);
    }
}
