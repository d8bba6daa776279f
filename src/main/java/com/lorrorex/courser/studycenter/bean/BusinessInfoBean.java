package com.lorrorex.courser.studycenter.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The business info sent with a TRTC room entry, as JSON: it names the room by its channel
 * string.
 */
public class BusinessInfoBean {

    @SerializedName("strGroupId")
    private String groupId;

    public BusinessInfoBean(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
