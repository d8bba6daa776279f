/*
 * Wraps the response that carries a learner's last watched lesson: BaseDataV2 supplies the
 * envelope, and LastLearningResult holds the payload that callers read once isSucceed returns
 * true. Most payload values arrive as strings. The id getters turn them into longs and fall back
 * to 0 when parsing fails, while getWatchProgress and getCourseTeacherName build display text from
 * the raw fields. Documents and teacher details sit in the nested DocumentsBean and
 * TeacherInfosBean lists, and the getters can be called in any order once the object is filled.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class LastLearningResultBean extends BaseDataV2<LastLearningResultBean.LastLearningResult> {
    /**
     * Because of this override, callers that check isSucceed first can call getData() and its
     * getters without testing the payload for null.
     */
    @Override
    public boolean isSucceed() {
        // data为null时也视为失败，避免出现空指针情况
        return super.isSucceed() && getData() != null;
    }

    /**
     * This class has getters only and no setters, so its values come only from deserialization.
     */
    public static class LastLearningResult{
        private String attractProperty;
        private String classId;
        private boolean enableVod;
        private String fileDuration;
        private String freeVideo;
        private String freeVideoUrl;
        private String goodsId;

        public String getAttractProperty() {
            return attractProperty;
        }

        public long getClassId() {
            // Parses the stored string: "1024" gives 1024, while null, "", "12a" or a number
            // beyond the long range makes Long.valueOf throw NumberFormatException, so the method
            // returns 0 and 0 also stands for a missing or bad id.
            long classIdValue = 0;
            try {
                classIdValue = Long.valueOf(classId);
            } catch (NumberFormatException e) {
                classIdValue = 0;
            }
            return classIdValue;
        }

        public String getCourseTeacherName() {
            // Joins teacher names with commas and skips null entries; hasAppended adds a comma
            // only before the second and later names, so [A, null, B] gives "A,B", and a null or
            // empty list gives "". A teacher whose name is null adds the text "null", because
            // StringBuilder.append writes that for a null String.
            StringBuilder teacherNameBuilder = new StringBuilder();
            boolean hasAppended = false;
            // teacherInfos is declared further down the class; field order in the source does not
            // affect this read.
            if (teacherInfos != null && teacherInfos.size() > 0) {
                int teacherCount = teacherInfos.size();
                for (int i = 0; i < teacherCount; i++) {
                    TeacherInfosBean teacherInfosBean = teacherInfos.get(i);
                    if (teacherInfosBean != null) {
                        if (hasAppended) {
                            teacherNameBuilder.append(",");
                        }
                        teacherNameBuilder.append(teacherInfosBean.getTeacherName());
                        hasAppended = true;
                    }
                }
            }
            return teacherNameBuilder.toString();
        }

        /**
         * 文件列表
         */
        private List<DocumentsBean> documents;

        public List<DocumentsBean> getDocuments() {
            return documents;
        }

        public String getFileDuration() {
            return fileDuration;
        }

        public String getFreeVideo() {
            return freeVideo;
        }

        public String getFreeVideoUrl() {
            return freeVideoUrl;
        }

        public long getGoodsId() {
            // Uses the same rule as getClassId, so an absent or unparseable goodsId yields 0.
            long goodsIdValue = 0;
            try {
                goodsIdValue = Long.valueOf(goodsId);
            } catch (NumberFormatException e) {
                goodsIdValue = 0;
            }
            return goodsIdValue;
        }

        public boolean isEnableVod() {
            return enableVod;
        }

        /**
         * Unlike its enclosing class, this one has a public no-argument constructor and setters,
         * so code can build document entries directly as well as decode them.
         */
        public static class DocumentsBean {
            private String name;
            private String url;

            public DocumentsBean() {
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        private String lastWatchFlag;
        public String getLastWatchFlag() {
            return lastWatchFlag;
        }

        /**
         * 上一次看的课程id
         */
        private String lessonId;

        public long getLessonId() {
            // Uses the same rule again, so an absent or unparseable lessonId yields 0 and cannot
            // be told apart from a real id of 0.
            long lessonIdValue = 0;
            try {
                lessonIdValue = Long.valueOf(lessonId);
            } catch (NumberFormatException e) {
                lessonIdValue = 0;
            }
            return lessonIdValue;
        }

        /**
         * 课程名字
         */
        private String lessonName;
        public String getLessonName() {
            return lessonName;
        }

        /**
         * 课程类型
         */
        private String lessonType;
        public String getLessonType() {
            return lessonType;
        }

        /**
         * 直播按钮状态
         */
        private String liveButtonStatus;
        public String getLiveButtonStatus() {
            return liveButtonStatus;
        }

        /**
         * 课程结束时间
         */
        private String liveEndTime;
        public String getLiveEndTime() {
            return liveEndTime;
        }

        /**
         * 直播模式
         */
        private String liveMode;

        public String getLiveMode() {
            return liveMode;
        }

        /**
         * 课程开始时间
         */
        private String liveStartTime;
        public String getLiveStartTime() {
            return liveStartTime;
        }

        /**
         * 直播状态
         */
        private String liveStatus;
        public String getLiveStatus() {
            return liveStatus;
        }

        private boolean liveVideoReplaced;
        public boolean isLiveVideoReplaced() {
            return liveVideoReplaced;
        }

        /**
         * 是否有新上线课程
         */
        private String newOnlineFlag;
        public String getNewOnlineFlag() {
            return newOnlineFlag;
        }

        /**
         * 是否存在课件包
         */
        private long pdfDownloadStatus;
        public long getPdfDownloadStatus() {
            return pdfDownloadStatus;
        }

        /**
         * 观看进度百分比
         */
        private String watchProgress;

        /**
         * 学科ID
         */
        private String subjectId;

        public long getSubjectId() {
            // Unlike the other id getters, this one prints the stack trace on a bad value and then
            // still returns the initial 0.
            long subjectIdValue = 0;
            try {
                subjectIdValue = Long.valueOf(subjectId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return subjectIdValue;
        }

        /**
         * 学科名字列表
         */
        private List<String> subjectNames;
        public List<String> getSubjectNames() {
            return subjectNames;
        }

        /**
         * 教师ID列表
         */
        private List<String> teacherIds;
        public List<String> getTeacherIds() {
            return teacherIds;
        }

        /**
         * 教师信息列表
         */
        private List<TeacherInfosBean> teacherInfos;

        public boolean isHasLearned() {
            return hasLearned;
        }

        private boolean hasLearned;

        public List<TeacherInfosBean> getTeacherInfos() {
            return teacherInfos;
        }

        public String getWatchProgress() {
            // Returns display text rather than the raw value: "45" becomes "已学45%", and a null
            // field yields "已学null%", because string concatenation writes null that way.
            return "已学" + watchProgress + "%";
        }

        /**
         * Teacher ids here are strings, whereas LearnReportListBean's teacher bean stores them as
         * ints.
         */
        public static class TeacherInfosBean {
            /**
             * 图像装饰品的图片url
             */
            private String decorateUrl;
            public String getDecorateUrl() {
                return decorateUrl;
            }

            private String hvcf;
            public String getHvcf() {
                return hvcf;
            }

            /**
             * 是否隐藏
             */
            private long isHide;
            public long getIsHide() {
                return isHide;
            }

            private List<String> libertyUrl;

            public List<String> getLibertyUrl() {
                return libertyUrl;
            }

            /**
             * 老师的荣誉称号
             */
            private String tafr;
            public String getTafr() {
                return tafr;
            }

            /**
             * 教学年份
             */
            private String taqft;
            public String getTaqft() {
                return taqft;
            }

            /**
             * 老师头像
             */
            private String teacherIcon;

            public String getTeacherIcon() {
                return teacherIcon;
            }

            /**
             * 老师ID
             */
            private String teacherId;

            public String getTeacherId() {
                return teacherId;
            }

            /**
             * 教师名字
             */
            private String teacherName;

            public String getTeacherName() {
                return teacherName;
            }
        }
    }
}
