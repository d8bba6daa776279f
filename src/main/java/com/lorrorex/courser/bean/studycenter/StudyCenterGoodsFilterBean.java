/*
 * Models a paged goods list for the study center filter: DataBean holds the paging counters and
 * content, and each ContentBean carries one goods item's dates, display strings, flags and
 * teachers. Two nested annotation types hold the string constants that goodsTimeShowType and
 * goodsClassifyType are compared against.
 */
package com.lorrorex.courser.bean.studycenter;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class StudyCenterGoodsFilterBean extends BaseDataV2<StudyCenterGoodsFilterBean.DataBean> {

    /**
     * data : {"content":[{"effectiveEndTime":1598889599000,"effectiveStartTime":1596291600000,"goodsId":72501,"goodsName":"竞赛测试商品","lessonId":0,"lessonOpenTimeFrom":0,"lessonOpenTimeTo":0,"teacherId":"","teacherName":"全能小学三年级全年7"}],"currentNumber":1,"pageSize":1,"totalElements":100,"totalPages":2000}
     */

    public static class DataBean {
        public int currentNumber;
        public int pageSize;
        public int totalElements;
        public int totalPages;
        @SerializedName("content")
        public List<ContentBean> content;

    /**
     * CLASS retention keeps this marker in the class file but hides it from runtime reflection;
     * the constants inside are ordinary static strings usable anywhere.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface TimeShowType{
        String LESSONOPEN_TIME="lessonOpenTime";
        String EFFECTIVE_TIME="effectiveTime";
    }

    /**
     * Applied to goodsClassifyType; match values with equals.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface GoodsClassifyType{
        String ALL="all";
        String UN_FINISHED="un_finished";
        String FINISHED="finished";
        String EXPIRED="expired";
    }

        public static class ContentBean {
            /**
             * effectiveEndTime : 1598889599000
             * effectiveStartTime : 1596291600000
             * goodsId : 72501
             * goodsName : 竞赛测试商品
             * lessonId : 0
             * lessonOpenTimeFrom : 0
             * lessonOpenTimeTo : 0
             * teacherId :
             * teacherName : 全能小学三年级全年7
             */

            public long effectiveEndTime;
            /**
             * In the sample, start 1596291600000 precedes end 1598889599000; both exceed the int
             * range, hence long.
             */
            public long effectiveStartTime;
            public int goodsId;
            public String goodsName;
            public long lessonId;
            public long lessonOpenTimeFrom;
            public long lessonOpenTimeTo;
            public String goodsType;//CourceKernel类型，精英班，普通班...
            public List<Integer>  goodsTeacherId;//教师Id
            public String goodsTimeShowType;//标识时间需要展示的类型，"lessonOpenTime"展示lessonOpenTimeFrom到lessonOpenTimeTo，"effectiveTime"展示effectiveStartTime到effectiveEndTime
            public String effectiveTimeDisplay;//有效期展示时间
            public String openTimeDisplay;//安排课次开始时间到结束时间中间拼接"~"
            public List<String>  goodsSubjectNames;//学科名称
            /**
             * The annotation only marks the field; Gson assigns whatever string arrives, including
             * values outside these constants, and leaves null when the key is absent.
             */
            @GoodsClassifyType
            public String goodsClassifyType;//{null:类型未知,"un_finished":未完课, "finished"已完课, "expired":已过期};

            public boolean isAiVod;//课节是否是vod_ai类型判断 true:属于vod_ai类型 false:不属于vod_ai类型

            public boolean hasNextLiveLesson;//是否有下一次直播课节

            public boolean showGoodsLessonCount;//是否需要展示商品下课节数  true:展示 false:不展示

            public int goodsLessonCount;//商品课节数

            public boolean showCourseTypeName;//是否需要课程类型名称展示  true:展示 false:不展示

            public String nextLiveStartTimeDisplay;//下次直播开始时间 显示格式为（MM月dd日）

            /**
             * Parsed from goodsTeacherBases by field name, and null when the key is absent.
             */
            public List<GoodsTeacherBasesBean> goodsTeacherBases;

            /**
             * Only taqft carries a comment here; Gson fills every field from the key of the same
             * name.
             */
            public static class GoodsTeacherBasesBean {

                public String tafr;
                public String hvcf;
                public String tion;
                public String tnme;
                public String drtul;
                public String taqft; //教师资质
                public long tid;
            }
        }
    }

}
