/*
 * Detail of a single AI lesson, delivered as the payload of BaseDataV2. It holds resource and
 * lesson ids, the lesson name, teachers, the report link and its switch, the head-teacher flag and
 * info, the lesson type, the target note and the per-chapter progress list. The nested classes are
 * inner (non-static) classes, and the payload refers to Teacher and
 * AICourseSingleLearnProgressBean.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.studycenter.CourseSingleDetail;
import com.lorrorex.courser.bean.studycenter.Teacher;

import java.util.List;

public class AICourseSingleDetailResponse extends BaseDataV2<AICourseSingleDetailResponse.AICourseSingleDetailBean> {

    public  class HeadTeacherInfo{
        @SerializedName("headTeacherId")
        public long headTeacherId;

        @SerializedName("headTeacherName")
        public String headTeacherName;
    }

    public class AICourseSingleDetailBean{
        @SerializedName("aiResourceId")
        public String aiResourceId;

        /**
         * A long, unlike the String aiResourceId. If the key is absent from the JSON it reads as
         * 0.
         */
        @SerializedName("lessonId")
        public long lessonId;

        @SerializedName("lessonName")
        public String lessonName;

        //老师信息
        @SerializedName("teacherInfos")
        public List<Teacher> teacherInfos;

        //学习报告
        @SerializedName("learnReportUrl")
        public String learnReportUrl;

        /**
         * Reads as false when the key is absent, the same as an explicit false.
         */
        @SerializedName("enableLearnReport")
        public boolean enableLearnReport;

        //是否有班主任
        @SerializedName("haveHeadTeacher")
        public boolean haveHeadTeacher;

        /**
         * Parsed into CourseSingleDetail.HeadTeacherInfo, so its fields follow that class.
         */
        @SerializedName("headTeacherInfo")
        public CourseSingleDetail.HeadTeacherInfo headTeacherInfo;

        //课程类型
        @SerializedName("lessonType")
        public String lessonType;

        //课程目标说明
        @SerializedName("lessonTargetNote")
        public String lessonTargetNote;

        //学习进度节点
        @SerializedName("lessonLinks")
        public List<AICourseSingleLearnProgressBean> lessonLinks;

    }
}
