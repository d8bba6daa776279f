/*
 * Subclass of BaseData whose rpbd carries int tot, cur and siz and a cot list of
 * TeacherSummaryInfo, the same shape as the rpbd of FollowTeacherListData but with a different
 * entry type.
 */
package com.lorrorex.courser.bean.teacher;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class TeacherListData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public int tot;
        public int cur;
        public int siz;
        public List<Rpbd.TeacherSummaryInfo> cot;

        /**
         * Uses spelled-out field names, unlike FollowTeacherContent; the two label fields and the
         * subjects field are string lists.
         */
        public static class TeacherSummaryInfo {
            public int teacherId;
            public int userSex;
            public String teacherHomepageImage;
            public String graduatedSchool;
            public String degree;
            public String teacherIntroduction;
            public String teacherName;
            public List<String> symbolLabels;
            public List<String> commonLabels;
            public List<String> teacherSubjects;
        }
    }
}
