/*
 * Details of the small class a user is placed in: its id, name, communication channels, manager,
 * stream status and manager video status. It is mapped by Gson and is Serializable with a fixed
 * version id. Two nested annotation types list the strings that pushStreamStatus and
 * subClassManagerVideoStatus are compared with. Without @Retention they default to CLASS
 * retention, and nothing checks the stored values against them.
 */
package com.lorrorex.courser.bean.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveRoomSubClassInfo implements Serializable {
    /**
     * Java serialization compares this on read; changing it makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 404895708090883872L;
    /**
     * 小班课id
     */
    @SerializedName("subClassId")
    private String subClassId;
    /**
     * 小班课名称
     */
    @SerializedName("className")
    private String className;

    /**
     * 小班课通信的频道号
     */
    @SerializedName("liveChannel")
    private String liveChannel;

    @SerializedName("managerUserId")
    private String managerUserId;

    @SerializedName("managerUserName")
    private String managerUserName;

    @SerializedName("noticeChannel")
    private String noticeChannel;

    /**
     * Tagged with PushStreamStatus, yet any string from JSON is stored unchanged.
     */
    @SerializedName("pushStreamStatus")
    @PushStreamStatus
    private String pushStreamStatus;

    /**
     * No set of values for status is declared here.
     */
    @SerializedName("status")
    private String status;

    @SubClassManagerVideoStatus
    @SerializedName("subClassManagerVideoStatus")
    private String subClassManagerVideoStatus;

    public String getClassName() {
        return className;
    }

    public String getLiveChannel() {
        return liveChannel;
    }

    public String getManagerUserId() {
        return managerUserId;
    }

    public String getManagerUserName() {
        return managerUserName;
    }

    public String getNoticeChannel() {
        return noticeChannel;
    }

    @PushStreamStatus
    public String getPushStreamStatus() {
        return pushStreamStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getSubClassId() {
        return subClassId;
    }

    @SubClassManagerVideoStatus
    public String getSubClassManagerVideoStatus() {
        return subClassManagerVideoStatus;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setLiveChannel(String liveChannel) {
        this.liveChannel = liveChannel;
    }

    public void setManagerUserId(String managerUserId) {
        this.managerUserId = managerUserId;
    }

    public void setManagerUserName(String managerUserName) {
        this.managerUserName = managerUserName;
    }

    public void setNoticeChannel(String noticeChannel) {
        this.noticeChannel = noticeChannel;
    }

    public void setPushStreamStatus(@PushStreamStatus String pushStreamStatus) {
        this.pushStreamStatus = pushStreamStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubClassId(String subClassId) {
        this.subClassId = subClassId;
    }

    public void setSubClassManagerVideoStatus(
            @SubClassManagerVideoStatus String subClassManagerVideoStatus) {
        this.subClassManagerVideoStatus = subClassManagerVideoStatus;
    }

    /**
     * Values for subClassManagerVideoStatus; comparisons are exact, so case and the underscore
     * matter.
     */
    public @interface SubClassManagerVideoStatus {
        String SHOW = "show";
        String NO_SHOW = "no_show";
    }

    /**
     * Values for pushStreamStatus, matched by string equality, so "teacher" and "Teacher" differ.
     */
    public @interface PushStreamStatus {
        /**
         * 推流状态 ： 老师
         */
        String STATUS_TEACHER = "teacher";

        /**
         * 推流状态 ： 小班课助教
         */
        String STATUS_SUB_CLASS_MANAGER = "sub_class_manager";
    }
}
