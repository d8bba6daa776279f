/*
 * Reports a granted permission for a page position and a view index. Build sets both through the
 * setters, and they are read back through getters. It holds the same two int fields, built the
 * same way, as RequestPermissionEvent.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

public class PermissionGrantedEvent extends BaseEvent {

    private int pagePosition;
    private int viewIndex;

    /**
     * Any int values are accepted, and no eventKey is set on this event.
     */
    public static PermissionGrantedEvent build(int pagePosition, int viewIndex) {
        PermissionGrantedEvent event = new PermissionGrantedEvent();
        event.setPagePosition(pagePosition);
        event.setViewIndex(viewIndex);
        return event;
    }

    public int getPagePosition() {
        return pagePosition;
    }

    public int getViewIndex() {
        return viewIndex;
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
    }

    public void setViewIndex(int viewIndex) {
        this.viewIndex = viewIndex;
    }
}
