/*
 * Requests a refresh, with the key set by build naming what to refresh. The three constants give
 * the key values for cached courses, browsing data and cached course notes.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;

/**
 * @describe 刷新通知
 */

public class RefreshEvent extends BaseEvent {

    public static final String REFRESH_CACHE_COURSE = "refresh_cache_course";
    public static final String REFRESH_BROWSE_DATA = "refresh_browse_data";
    public static final String REFRESH_CACHE_COURSE_NOTES="refresh_cache_course_notes";


    public static RefreshEvent build(String eventKey){
        RefreshEvent event = new RefreshEvent();
        event.eventKey = eventKey;
        return event;
    }
}
