/*
 * Subclass of BaseData whose rpbd is a list of LiveTimeCourseBean, a type from the same package.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class LiveTimeCourse extends BaseData {
    public List<LiveTimeCourseBean> rpbd;
}
