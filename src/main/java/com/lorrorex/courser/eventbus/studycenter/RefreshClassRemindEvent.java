/*
 * Asks for the class reminder to be refreshed, carrying a key and a reminder flag, both set by
 * build.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

/**
 * @describe 刷新上课提醒
 */

public class RefreshClassRemindEvent extends BaseEvent {

    /**
     * Starts false, but build always overwrites it with its argument, so the default holds only
     * for instances made with the plain constructor.
     */
    private boolean classRemind = false;

    public static RefreshClassRemindEvent build(String eventKey,boolean classRemind){
        RefreshClassRemindEvent event = new RefreshClassRemindEvent();
        event.eventKey = eventKey;
        event.classRemind = classRemind;
        return event;
    }

    public boolean isclassRemind() {
        return classRemind;
    }

    public void setclassRemind(boolean classRemind) {
        this.classRemind = classRemind;
    }

}
