/*
 * Holds one topic's list position and topicId in the error notebook, plus whether the jump came
 * from a live room, as a Serializable value built through setters, with defaults of 0, null and
 * false.
 */
package com.lorrorex.courser.studycenter.bean;

import java.io.Serializable;

/**
 * 错题本跳转参数
 */

public class ErrorNoteParam implements Serializable{

    private static final long serialVersionUID = 4601499218824751375L;

    private long topicPosition;//错题本中某一个topic的下标（在列表中）
    private String topicid;//错题本中某一个topic对应的topicId
    private boolean isFromLive;//是否从直播间跳转错题本

    public long getTopicPosition() {
        return topicPosition;
    }

    public String getTopicid() {
        return topicid;
    }

    public boolean isFromLive() {
        return isFromLive;
    }

    public void setFromLive(boolean fromLive) {
        isFromLive = fromLive;
    }

    public void setTopicPosition(long topicPosition) {
        this.topicPosition = topicPosition;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }
}
