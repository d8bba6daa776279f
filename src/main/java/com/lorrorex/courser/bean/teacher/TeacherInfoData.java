/*
 * Holds a teacher's profile under rpbd: counts, degree, school, sex, icon, share URL, a collection
 * flag and three string lists of subjects and labels. Public fields only, no logic; a field never
 * set stays null or 0.
 */
package com.lorrorex.courser.bean.teacher;

import com.lorrorex.base.bean.BaseData;

import java.util.List;

/**
 * 老师属性情况
 */

public class TeacherInfoData extends BaseData {


    public RpbdBean rpbd;

    public static class RpbdBean {
        public int teacherId;
        public String teacherName;
        public String answerCount;
        public String degree;
        public String graduatedSchool;
        public int teacherUserId;
        public String teacherHomepageImage;
        public String commentCount;
        public String teacherIntroduction;
        public int userSex;
        public String userIcon;
        public String shareTeacherUrl;
        public int isCollectionTeacher;
        public List<String> teacherSubjects;
        public List<String> commonLabels;
        public List<String> symbolLabels;

    }
}
