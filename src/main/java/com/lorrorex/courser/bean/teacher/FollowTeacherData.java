/*
 * Subclass of BaseData with one primitive boolean rpbd, which is false unless it is set.
 */
package com.lorrorex.courser.bean.teacher;

import com.lorrorex.base.bean.BaseData;

public class FollowTeacherData extends BaseData {
    public boolean rpbd;
}
