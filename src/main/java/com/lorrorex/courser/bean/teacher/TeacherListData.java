package com.lorrorex.courser.bean.teacher;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.NewCourseListData;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import java.util.List;

public class TeacherListData extends BaseData {
    public NewCourseListData.NewCourseListBean rpbd;

    public static class Rpbd {
        public int tot;
        public boolean cur;
        public int siz;
        public List<WonderfulTopicData.Rpbd.Product> cot;

        public static class TeacherSummaryInfo {
            public int teacherId;
            public int userSex;
            public String teacherHomepageImage;
            public String graduatedSchool;
            public String degree;
            public String teacherIntroduction;
            public String teacherName;
            public List<Object> teacherSubjects;
            public List<String> symbolLabels;
            public List<String> commonLabels;
        }
    }
}
