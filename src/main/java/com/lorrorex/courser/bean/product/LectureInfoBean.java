/*
 * A showTeacher flag plus a list of TeacherListBean entries holding an int tid,
 * teacherIntroduction, symbolLabels and the strings tnme and tion.
 */
package com.lorrorex.courser.bean.product;

import java.util.List;

public class LectureInfoBean {
    public boolean showTeacher;
    public List<TeacherListBean> teacherList;

    public static class TeacherListBean {
        public int tid;
        public String tnme;
        public String teacherIntroduction;
        public List<String> symbolLabels;
        public String tion;
    }
}
