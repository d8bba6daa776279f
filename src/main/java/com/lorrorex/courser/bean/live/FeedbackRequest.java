/*
 * Serializable carrier for one feedback submission: the lesson and live room it concerns, plus
 * channel, description, labels, contact number and screenshots. Each value is set through a setter
 * and read back unchanged. Labels and screenshots are single strings, so the caller has to pack
 * several values into one string.
 */
package com.lorrorex.courser.bean.live;

import java.io.Serializable;

public class FeedbackRequest implements Serializable{

    private String channelNum;

    private String feedBackDescription;

    private String feedBackLabels;

    /**
     * A long that stays 0 until set; LiveRoomJoin holds its lesson id as an int, which widens into
     * this without loss.
     */
    private long lessonId;

    private String liveRoomId;

    private String mobile;

    private String screenshots;

    public String getChannelNum() {
        return channelNum;
    }

    public String getFeedBackDescription() {
        return feedBackDescription;
    }

    public String getFeedBackLabels() {
        return feedBackLabels;
    }

    public long getLessonId() {
        return lessonId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getScreenshots() {
        return screenshots;
    }

    public void setChannelNum(String channelNum) {
        this.channelNum = channelNum;
    }

    public void setFeedBackDescription(String feedBackDescription) {
        this.feedBackDescription = feedBackDescription;
    }

    public void setFeedBackLabels(String feedBackLabels) {
        this.feedBackLabels = feedBackLabels;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setScreenshots(String screenshots) {
        this.screenshots = screenshots;
    }
}
