/*
 * Holds a teacher's detail page as one IntroductionInfo under the JSON key rpbd, read and written
 * through getters and setters. IntroductionInfo carries name, qualification and certification
 * text, a video and its poster image, personal info, two show flags and two lists: one of
 * achievement strings and one of experience entries with start and end times. No method computes
 * anything. Each getter returns its field as stored, so an absent value reads as null, false or 0.
 */
package com.lorrorex.courser.bean.teacher;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

import java.util.List;

/**
 * 老师详情
 */

public class TeacherIntroductionData extends BaseData {


    /**
     * Gson maps the key rpbd to this private field. If the key is absent, getRpbd returns null, so
     * callers must check for null before reading IntroductionInfo.
     */
    @SerializedName("rpbd")
    private IntroductionInfo rpbd;

    public IntroductionInfo getRpbd() {
        return rpbd;
    }

    public void setRpbd(IntroductionInfo rpbd) {
        this.rpbd = rpbd;
    }

    public static class IntroductionInfo {
        private int teacherId;
        private String teacherName;
        private String teacherQualification;
        private String teacherCertification;
        private String promotionVideo;
        private String videoPosterImage;
        private String personalInfo;
        /**
         * Both show flags are separate from the lists they name: a flag can be true while its list
         * is null or empty, and a flag never set reads false.
         */
        private boolean showTeachingAchievement;
        private boolean showTeachingExperience;
        private List<String> teachingAchievements;
        private List<TeachingExperienceResponsesBean> teachingExperienceResponses;


        public String getPersonalInfo() {
            return personalInfo;
        }

        public void setPersonalInfo(String personalInfo) {
            this.personalInfo = personalInfo;
        }

        public String getPromotionVideo() {
            return promotionVideo;
        }

        public void setPromotionVideo(String promotionVideo) {
            this.promotionVideo = promotionVideo;
        }

        public void setShowTeachingAchievement(boolean showTeachingAchievement) {
            this.showTeachingAchievement = showTeachingAchievement;
        }

        public void setShowTeachingExperience(boolean showTeachingExperience) {
            this.showTeachingExperience = showTeachingExperience;
        }

        public boolean isShowTeachingAchievement() {
            return showTeachingAchievement;
        }

        public boolean isShowTeachingExperience() {
            return showTeachingExperience;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherQualification() {
            return teacherQualification;
        }

        public void setTeacherQualification(String teacherQualification) {
            this.teacherQualification = teacherQualification;
        }

        public String getTeacherCertification() {
            return teacherCertification;
        }

        public void setTeacherCertification(String teacherCertification) {
            this.teacherCertification = teacherCertification;
        }

        public String getVideoPosterImage() {
            return videoPosterImage;
        }

        public void setVideoPosterImage(String videoPosterImage) {
            this.videoPosterImage = videoPosterImage;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this object; it is null when never set.
         */
        public List<String> getTeachingAchievements() {
            return teachingAchievements;
        }

        public void setTeachingAchievements(List<String> teachingAchievements) {
            this.teachingAchievements = teachingAchievements;
        }

        /**
         * Returns the same list reference as the field; entries keep the order they were stored
         * in, and nothing here sorts them by time.
         */
        public List<TeachingExperienceResponsesBean> getTeachingExperienceResponses() {
            return teachingExperienceResponses;
        }

        public void setTeachingExperienceResponses(List<TeachingExperienceResponsesBean> teachingExperienceResponses) {
            this.teachingExperienceResponses = teachingExperienceResponses;
        }

        /**
         * One teaching experience entry: a description plus start and end times held as long
         * values; a time never set reads 0.
         */
        public static class TeachingExperienceResponsesBean {
            private long endTime;
            private String experienceDescription;
            private long startTime;

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getExperienceDescription() {
                return experienceDescription;
            }

            public void setExperienceDescription(String experienceDescription) {
                this.experienceDescription = experienceDescription;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }
        }
    }
}
