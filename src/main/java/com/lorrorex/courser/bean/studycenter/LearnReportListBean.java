/*
 * Describes a list response of learning reports: BaseDataV2 supplies the envelope, and DataBean
 * holds the payload, which carries ContentBean entries plus the counters currentNumber, pageSize
 * and totalElements. Each ContentBean is one lesson with its time bounds, report link and two
 * nested lists: GoodsInfosBean for the goods and classes it belongs to, and TeacherInfosBean for
 * its teachers. All the types are plain holders with getters and setters and contain no logic.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * 学习报告列表实体类
 */

public class LearnReportListBean extends BaseDataV2<LearnReportListBean.DataBean> {

    /**
     * Unlike LastLearningResultBean, this class does not override isSucceed to reject a null
     * payload, so check getData for null before reading from it.
     */
    public static class DataBean {

        /**
         * Stays null unless the payload or setContent fills it, so test it before iterating.
         */
        private List<ContentBean> content;
        private int currentNumber;
        private int pageSize;
        /**
         * No code here checks these counters against content.size(); they are only as consistent
         * as the data that fills them.
         */
        private int totalElements;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getCurrentNumber() {
            return currentNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public void setCurrentNumber(int currentNumber) {
            this.currentNumber = currentNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public static class ContentBean {

            private List<GoodsInfosBean> goodsInfos;
            /**
             * Start and end times are longs here, while LastLearningResult keeps its live times as
             * strings; this class does no conversion between the two.
             */
            private long lessonEndTime;
            /**
             * lessonId is an int, so it cannot hold values above 2147483647, whereas
             * LastLearningResult parses its lesson id into a long.
             */
            private int lessonId;
            private String lessonName;
            private long lessonStartTime;
            /**
             * The accessors for this field are spelled getStudyReportJumUrl and
             * setStudyReportJumUrl, without the p, so callers must use that spelling.
             */
            private String studyReportJumpUrl;
            private List<TeacherInfosBean> teacherInfos;

            public List<GoodsInfosBean> getGoodsInfos() {
                return goodsInfos;
            }

            public long getLessonEndTime() {
                return lessonEndTime;
            }

            public int getLessonId() {
                return lessonId;
            }

            public String getLessonName() {
                return lessonName;
            }

            public long getLessonStartTime() {
                return lessonStartTime;
            }

            public String getStudyReportJumUrl() {
                return studyReportJumpUrl;
            }

            public List<TeacherInfosBean> getTeacherInfos() {
                return teacherInfos;
            }

            public void setGoodsInfos(List<GoodsInfosBean> goodsInfos) {
                this.goodsInfos = goodsInfos;
            }

            public void setLessonEndTime(long lessonEndTime) {
                this.lessonEndTime = lessonEndTime;
            }

            public void setLessonId(int lessonId) {
                this.lessonId = lessonId;
            }

            public void setLessonName(String lessonName) {
                this.lessonName = lessonName;
            }

            public void setLessonStartTime(long lessonStartTime) {
                this.lessonStartTime = lessonStartTime;
            }

            public void setStudyReportJumUrl(String studyReportJumUrl) {
                this.studyReportJumpUrl = studyReportJumUrl;
            }

            public void setTeacherInfos(List<TeacherInfosBean> teacherInfos) {
                this.teacherInfos = teacherInfos;
            }

            /**
             * Ids are ints and names are strings, and no value is computed, so each getter returns
             * exactly what was stored.
             */
            public static class GoodsInfosBean {

                private int classId;
                private String className;
                private int goodsId;
                private String goodsName;

                public int getClassId() {
                    return classId;
                }

                public String getClassName() {
                    return className;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setClassId(int classId) {
                    this.classId = classId;
                }

                public void setClassName(String className) {
                    this.className = className;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }
            }

            /**
             * This type is separate from LastLearningResult.TeacherInfosBean despite the shared
             * name; it holds only an icon, an int id and a name.
             */
            public static class TeacherInfosBean {

                private String teacherIcon;
                private int teacherId;
                private String teacherName;

                public String getTeacherIcon() {
                    return teacherIcon;
                }

                public int getTeacherId() {
                    return teacherId;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public void setTeacherIcon(String teacherIcon) {
                    this.teacherIcon = teacherIcon;
                }

                public void setTeacherId(int teacherId) {
                    this.teacherId = teacherId;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }
            }
        }
    }
}
