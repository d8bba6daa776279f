/*
 * Subclass of BaseDataV2 typed with a list of StudentCourseTableDateBean, each holding one dayStr
 * string.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class StudentCourseTableDateResult extends BaseDataV2<List<StudentCourseTableDateResult.StudentCourseTableDateBean>> {

    public static class StudentCourseTableDateBean {
        public String dayStr;
    }
}
