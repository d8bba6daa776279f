package com.lorrorex.courser.bean.product;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.studycenter.StudentCourseTableResult;

public class H5SchoolValue extends BaseData {
    public StudentCourseTableResult.StudentCourseTableBean data;
    public String errno;
}
