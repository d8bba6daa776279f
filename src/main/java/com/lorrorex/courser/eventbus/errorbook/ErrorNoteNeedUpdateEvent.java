/*
 * Event carrying ErrorNoteDetailData, a mode and sendTime, which holds the epoch milliseconds
 * taken in the private constructor when build is called.
 */
package com.lorrorex.courser.eventbus.errorbook;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 错题更新或创建事件
 */
public class ErrorNoteNeedUpdateEvent extends BaseEvent {

    /**
     * Mode values are plain ints (0 update, 1 remove, 2 create); the Mode annotation lists no
     * values and has SOURCE retention, so nothing restricts mode to these three.
     */
    public static final int MODE_UPDATE = 0;
    public static final int MODE_REMOVE = 1;
    public static final int MODE_CREATE = 2;

    @Retention(RetentionPolicy.SOURCE)
    @interface Mode {
    }

    @Mode
    public int mode;
    public ErrorNoteDetailData data;
    public long sendTime;

    private ErrorNoteNeedUpdateEvent(@Mode int mode, ErrorNoteDetailData data) {
        this.mode = mode;
        this.data = data;
        this.sendTime = System.currentTimeMillis();
    }


    public static ErrorNoteNeedUpdateEvent build(@Mode int mode, ErrorNoteDetailData data) {
        return new ErrorNoteNeedUpdateEvent(mode, data);
    }

}
