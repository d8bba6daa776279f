/*
 * Plain container for five lists of time-stamped items, each element one of the nested static
 * classes below. None of its fields carry @SerializedName, so a Gson mapping uses the Java field
 * names as JSON keys, and renaming any field changes the key it reads. Every nested class has a
 * long shotTime. Beyond that the kinds share no fields or base type.
 */
package com.lorrorex.courser.bean.errorbook;

import java.util.List;

public class LessonMarkBean {

    /**
     * Any of these lists is null when absent from the data, and nothing here replaces null with an
     * empty list.
     */
    private List<AIActionDataBean> aiActionDataList;
    private List<AILockDataBean> aiLockDataList;
    private List<CoinDataBean> coinDataList;
    private List<answerSeiDataBean> answerSeiDataList;
    private List<ClassRoomMarkBean> courseMarkTopicBaseInfoList;

    public List<AIActionDataBean> getAiActionDataList() {
        return aiActionDataList;
    }

    public void setAiActionDataList(List<AIActionDataBean> aiActionDataList) {
        this.aiActionDataList = aiActionDataList;
    }

    public List<AILockDataBean> getAiLockDataList() {
        return aiLockDataList;
    }

    public void setAiLockDataList(List<AILockDataBean> aiLockDataList) {
        this.aiLockDataList = aiLockDataList;
    }

    public List<CoinDataBean> getCoinDataList() {
        return coinDataList;
    }

    public void setCoinDataList(List<CoinDataBean> coinDataList) {
        this.coinDataList = coinDataList;
    }

    public List<answerSeiDataBean> getAnswerSeiDataList() {
        return answerSeiDataList;
    }

    public void setAnswerSeiDataList(List<answerSeiDataBean> answerSeiDataList) {
        this.answerSeiDataList = answerSeiDataList;
    }

    public List<ClassRoomMarkBean> getCourseMarkTopicBaseInfoList() {
        return courseMarkTopicBaseInfoList;
    }

    /**
     * Keeps the passed list itself, not a copy.
     */
    public void setCourseMarkTopicBaseInfoList(List<ClassRoomMarkBean> courseMarkTopicBaseInfoList) {
        this.courseMarkTopicBaseInfoList = courseMarkTopicBaseInfoList;
    }

    /**
     * AIActionDataBean and AILockDataBean below are separate classes with the same single shotTime
     * field, so one cannot be put in the other's list despite their matching shape.
     */
    public static class AIActionDataBean {
        private long shotTime;

        public long getShotTime() {
            return shotTime;
        }

        public void setShotTime(long shotTime) {
            this.shotTime = shotTime;
        }
    }

    public static class AILockDataBean {
        private long shotTime;

        public long getShotTime() {
            return shotTime;
        }

        public void setShotTime(long shotTime) {
            this.shotTime = shotTime;
        }
    }

    /**
     * The primitive fields redPackageNum, shotTime and status default to 0 or false when missing,
     * so a zero count cannot be told apart from an absent one.
     */
    public static class CoinDataBean {
        private String liveRoomId;
        private int redPackageNum;
        private long shotTime;
        private boolean status;
        private String thirdId;
        private String thirdName;

        public String getLiveRoomId() {
            return liveRoomId;
        }

        public void setLiveRoomId(String liveRoomId) {
            this.liveRoomId = liveRoomId;
        }

        public int getRedPackageNum() {
            return redPackageNum;
        }

        public void setRedPackageNum(int redPackageNum) {
            this.redPackageNum = redPackageNum;
        }

        public long getShotTime() {
            return shotTime;
        }

        public void setShotTime(long shotTime) {
            this.shotTime = shotTime;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }

        public String getThirdName() {
            return thirdName;
        }

        public void setThirdName(String thirdName) {
            this.thirdName = thirdName;
        }
    }

    /**
     * answerResult is a String with no fixed set of values here, and answerNum is an int that
     * defaults to 0 when missing.
     */
    public static class answerSeiDataBean {
        private String liveRoomId;
        private long shotTime;
        private boolean status;
        private String thirdId;
        private String answerResult;
        private int answerNum;

        public String getLiveRoomId() {
            return liveRoomId;
        }

        public void setLiveRoomId(String liveRoomId) {
            this.liveRoomId = liveRoomId;
        }

        public long getShotTime() {
            return shotTime;
        }

        public void setShotTime(long shotTime) {
            this.shotTime = shotTime;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }

        public String getAnswerResult() {
            return answerResult;
        }

        public void setAnswerResult(String answerResult) {
            this.answerResult = answerResult;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }
    }

    /**
     * Holds playType as a plain String; nothing ties it to the PLAY_TYPE constants of the other
     * beans, so values are compared by content.
     */
    public static class ClassRoomMarkBean {
        private String annotation;
        private String markUser;
        private String playType;
        private long shotTime;
        private String topicId;

        public String getAnnotation() {
            return annotation;
        }

        public void setAnnotation(String annotation) {
            this.annotation = annotation;
        }

        public String getMarkUser() {
            return markUser;
        }

        public void setMarkUser(String markUser) {
            this.markUser = markUser;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public long getShotTime() {
            return shotTime;
        }

        public void setShotTime(long shotTime) {
            this.shotTime = shotTime;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }
    }
}
