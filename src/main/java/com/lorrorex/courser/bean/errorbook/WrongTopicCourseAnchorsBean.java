package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class WrongTopicCourseAnchorsBean extends BaseData {
    public List<RpbdBean> rpbd;

    /**
     * One error-note anchor of the lesson video; shotTime is the play position in ms.
     */
    public static class RpbdBean {
        public long shotTime;
    }
}
