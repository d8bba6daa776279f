/*
 * Describes a paged playback-lesson response: the outer class binds BaseDataV2 to DataBean,
 * DataBean carries the paging counters and a content list, and each ContentBean is one lesson with
 * its class, goods, subject label and start and end times. No field has @SerializedName, so Gson's
 * default naming matches JSON keys to field names, as the sample keys show, and the getters return
 * values unchanged. Each lesson's teacher list is typed with the teacher bean nested in
 * LearnReportListBean.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * Giving BaseDataV2 the concrete type DataBean in the extends clause lets Gson resolve the payload
 * type when parsing into PlayBackListBean; the sample above shows that payload under the data key.
 */
public class PlayBackListBean extends BaseDataV2<PlayBackListBean.DataBean> {

    /**
     * data : {"content":[{"classId":84304,"goodsId":95132,"lessonEndTime":1513324800000,"lessonId":1,"lessonName":"12月15日 数学","lessonStartTime":1513312200000,"lessonSubject":"min","showName":"高中数学","teacherInfos":null},{"classId":86444,"goodsId":157361,"lessonEndTime":1512451800000,"lessonId":45640,"lessonName":"多线程","lessonStartTime":1512447600000,"lessonSubject":"wechat","showName":"计算机","teacherInfos":null},{"classId":86444,"goodsId":157361,"lessonEndTime":1512381600000,"lessonId":45964,"lessonName":"Java高级主讲教师测试","lessonStartTime":1512336600000,"lessonSubject":"wechat","showName":"计算机","teacherInfos":null},{"classId":84304,"goodsId":95132,"lessonEndTime":1512283200000,"lessonId":45,"lessonName":"11月29日 语文","lessonStartTime":1512270600000,"lessonSubject":"min","showName":"计算机","teacherInfos":null},{"classId":84304,"goodsId":95132,"lessonEndTime":1512269400000,"lessonId":43925,"lessonName":"11月3日 数学","lessonStartTime":1509671400000,"lessonSubject":"min","showName":"高中数学","teacherInfos":null},{"classId":43583,"goodsId":94895,"lessonEndTime":1512269400000,"lessonId":45961,"lessonName":"面向对象-多态","lessonStartTime":1512259200000,"lessonSubject":"min","showName":"高中数学","teacherInfos":null},{"classId":86444,"goodsId":157361,"lessonEndTime":1512134400000,"lessonId":46146,"lessonName":"JMS","lessonStartTime":1512125400000,"lessonSubject":"wechat","showName":"计算机","teacherInfos":null},{"classId":86444,"goodsId":157361,"lessonEndTime":1512126600000,"lessonId":46130,"lessonName":"java语言基础","lessonStartTime":1512124800000,"lessonSubject":"wechat","showName":"计算机","teacherInfos":null},{"classId":86444,"goodsId":157361,"lessonEndTime":1512015000000,"lessonId":46392,"lessonName":"数据结构基础","lessonStartTime":1512008400000,"lessonSubject":"wechat","showName":"计算机","teacherInfos":null},{"classId":86444,"goodsId":157361,"lessonEndTime":1511510400000,"lessonId":45262,"lessonName":"MIDI配乐","lessonStartTime":1511503200000,"lessonSubject":"wechat","showName":"计算机","teacherInfos":null}],"currentNumber":2,"pageSize":10,"totalElements":21,"totalPages":3}
     */

    public static class DataBean {
        /**
         * content : [{"classId":84304,"goodsId":95132,"lessonEndTime":1513324800000,"lessonId":1,"lessonName":"12月15日 数学","lessonStartTime":1513312200000,"lessonSubject":"min","showName":"高中数学","teacherInfos":null},{"classId":86444,"goodsId":157361,"lessonEndTime":1512451800000,"lessonId":45640,"lessonName":"多线程","lessonStartTime":1512447600000,"lessonSubject":"wechat","showName":"计算机","teacherInfos":null},{"classId":86444,"goodsId":157361,"lessonEndTime":1512381600000,"lessonId":45964,"lessonName":"Java高级主讲教师测试","lessonStartTime":1512336600000,"lessonSubject":"wechat","showName":"计算机","teacherInfos":null},{"classId":84304,"goodsId":95132,"lessonEndTime":1512283200000,"lessonId":45,"lessonName":"11月29日 语文","lessonStartTime":1512270600000,"lessonSubject":"min","showName":"计算机","teacherInfos":null},{"classId":84304,"goodsId":95132,"lessonEndTime":1512269400000,"lessonId":43925,"lessonName":"11月3日 数学","lessonStartTime":1509671400000,"lessonSubject":"min","showName":"高中数学","teacherInfos":null},{"classId":43583,"goodsId":94895,"lessonEndTime":1512269400000,"lessonId":45961,"lessonName":"面向对象-多态","lessonStartTime":1512259200000,"lessonSubject":"min","showName":"高中数学","teacherInfos":null},{"classId":86444,"goodsId":157361,"lessonEndTime":1512134400000,"lessonId":46146,"lessonName":"JMS","lessonStartTime":1512125400000,"lessonSubject":"wechat","showName":"计算机","teacherInfos":null},{"classId":86444,"goodsId":157361,"lessonEndTime":1512126600000,"lessonId":46130,"lessonName":"java语言基础","lessonStartTime":1512124800000,"lessonSubject":"wechat","showName":"计算机","teacherInfos":null},{"classId":86444,"goodsId":157361,"lessonEndTime":1512015000000,"lessonId":46392,"lessonName":"数据结构基础","lessonStartTime":1512008400000,"lessonSubject":"wechat","showName":"计算机","teacherInfos":null},{"classId":86444,"goodsId":157361,"lessonEndTime":1511510400000,"lessonId":45262,"lessonName":"MIDI配乐","lessonStartTime":1511503200000,"lessonSubject":"wechat","showName":"计算机","teacherInfos":null}]
         * currentNumber : 2
         * pageSize : 10
         * totalElements : 21
         * totalPages : 3
         */

        private int currentNumber;
        /**
         * Items per page, 10 in the sample, matching its ten content entries. The sample's
         * currentNumber of 2 with a full ten of 21 items fits pages counted from 1 (items 11 to
         * 20) rather than from 0, where page 2 would hold a single item.
         */
        private int pageSize;
        /**
         * Count across all pages, 21 in the sample.
         */
        private int totalElements;
        /**
         * In the sample 21 items at 10 per page round up to 3 pages, so the last page holds just 1
         * item.
         */
        private int totalPages;
        /**
         * The lessons of the current page, which the sample lists by descending lessonEndTime; if
         * the key is missing this stays null, so check before iterating.
         */
        private List<ContentBean> content;

        public int getCurrentNumber() {
            return currentNumber;
        }

        public void setCurrentNumber(int currentNumber) {
            this.currentNumber = currentNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * Stores the given list itself without copying, so later changes to that list show through
         * getContent.
         */
        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One lesson within the page. lessonSubject does not determine showName: in the sample the
         * value min appears with both 高中数学 and 计算机.
         */
        public static class ContentBean {
            /**
             * classId : 84304
             * goodsId : 95132
             * lessonEndTime : 1513324800000
             * lessonId : 1
             * lessonName : 12月15日 数学
             * lessonStartTime : 1513312200000
             * lessonSubject : min
             * showName : 高中数学
             * teacherInfos :
             */

            private long classId;
            /**
             * long, like classId and lessonId, so ids beyond the int range still parse.
             */
            private long goodsId;
            /**
             * Kept in long because values such as 1513324800000 exceed the int maximum of
             * 2147483647; in every sample entry lessonEndTime is larger than lessonStartTime.
             */
            private long lessonEndTime;
            /**
             * Sample ids run from 1 and 45 to five digits, so code should not assume a fixed
             * width.
             */
            private long lessonId;
            private String lessonName;
            private long lessonStartTime;
            /**
             * Compared as a raw string; the sample uses min and wechat.
             */
            private String lessonSubject;
            private String showName;
            /**
             * Typed with LearnReportListBean's nested teacher bean, so that class's fields decide
             * how each teacher object is parsed; every sample entry sends null here, which leaves
             * the list null.
             */
            private List<LearnReportListBean.DataBean.ContentBean.TeacherInfosBean> teacherInfos;

            public long getClassId() {
                return classId;
            }

            public void setClassId(long classId) {
                this.classId = classId;
            }

            public long getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(long goodsId) {
                this.goodsId = goodsId;
            }

            public long getLessonEndTime() {
                return lessonEndTime;
            }

            public void setLessonEndTime(long lessonEndTime) {
                this.lessonEndTime = lessonEndTime;
            }

            public long getLessonId() {
                return lessonId;
            }

            public void setLessonId(long lessonId) {
                this.lessonId = lessonId;
            }

            public String getLessonName() {
                return lessonName;
            }

            public void setLessonName(String lessonName) {
                this.lessonName = lessonName;
            }

            public long getLessonStartTime() {
                return lessonStartTime;
            }

            public void setLessonStartTime(long lessonStartTime) {
                this.lessonStartTime = lessonStartTime;
            }

            public String getLessonSubject() {
                return lessonSubject;
            }

            public void setLessonSubject(String lessonSubject) {
                this.lessonSubject = lessonSubject;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public List<LearnReportListBean.DataBean.ContentBean.TeacherInfosBean> getTeacherInfos() {
                return teacherInfos;
            }

            public void setTeacherInfos(List<LearnReportListBean.DataBean.ContentBean.TeacherInfosBean> teacherInfos) {
                this.teacherInfos = teacherInfos;
            }

            /**
             * A teacher id and name pair with plain accessors; teacherInfos above uses the
             * LearnReportListBean teacher type, so changes here do not alter how teacherInfos is
             * parsed.
             */
            public static class TeacherInfosBean {

                /**
                 * long, matching the width of the other ids in this response.
                 */
                private long teacherId;
                private String teacherName;

                public long getTeacherId() {
                    return teacherId;
                }

                public void setTeacherId(long teacherId) {
                    this.teacherId = teacherId;
                }

                public String getTeacherName() {
                    return teacherName;
                }

                public void setTeacherName(String teacherName) {
                    this.teacherName = teacherName;
                }
            }
        }
    }
}
