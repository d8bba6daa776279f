/*
 * Subclass of BaseData wrapping one CourseSingleDetail in rpbd, exposed only through getRpbd, with
 * no setter.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;

public class CourseSingleDetailResponse extends BaseData {
    private CourseSingleDetail rpbd;

    public CourseSingleDetail getRpbd() {
        return rpbd;
    }
}
