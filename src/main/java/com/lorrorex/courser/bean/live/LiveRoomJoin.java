/*
 * Describes one user's entry into a live room as mapped by Gson: lesson, room and user identity,
 * timing and display fields, the current interaction, the user's class, three ban flags and, under
 * conf, the room's configuration tree. From conf, LiveRoomConf leads to the chat room, pull
 * stream, notice, hanwushi and live settings blocks. Its liveConfData leads in turn to the student
 * and TXLiveConfigInfo blocks. Every field is a plain getter and setter pair with no checks, and
 * the annotated fields accept any value at runtime.
 */
package com.lorrorex.courser.bean.live;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.courser.bean.threescreen.LiveWebInteractionInfo;
import com.lorrorex.courser.studycenter.bean.LessonCategory;
import com.lorrorex.courser.studycenter.bean.LiveCameraSwitch;
import com.lorrorex.courser.studycenter.bean.LiveMode;

public class LiveRoomJoin {

    /**
     * Stored as an int, whereas FeedbackRequest keeps the lesson id as a long.
     */
    @SerializedName("lessonId")
    private int lessonId;
    @SerializedName("liveRoomId")
    private String liveRoomId;
    @SerializedName("liveRoomName")
    private String liveRoomName;
    /**
     * An int here, while LiveRoomChatRoomConf and TXLiveConfigInfo hold user ids as strings, so
     * comparing them needs a conversion.
     */
    @SerializedName("userId")
    private int userId;
    @SerializedName("userJoinLiveRoomId")
    private String userJoinLiveRoomId;
    @SerializedName("userJoinUuid")
    private String userJoinUuid;
    @SerializedName("coverImageUrl")
    private String coverImageUrl;
    @SerializedName("wholeBodySize")
    private String wholeBodySize;
    /**
     * Start and end times are kept as raw strings; nothing here parses or validates them.
     */
    @SerializedName("estimatedStartTime")
    private String estimatedStartTime;
    @SerializedName("estimatedEndTime")
    private String estimatedEndTime;
    /**
     * The annotation marks the expected values but is not enforced, so any string from JSON is
     * stored.
     */
    @SerializedName("liveCameraSwitch")
    @LiveCameraSwitch
    private String liveCameraSwitch;
    /**
     * Stays 0 when absent, since Gson leaves unmatched primitive fields at their default.
     */
    @SerializedName("liveMode")
    @LiveMode
    private int liveMode;

    /**
     * An int that is 0 when absent; its codes are not defined in this class.
     */
    @SerializedName("role")
    private int role;
    /**
     * 题目信息
     */
    @SerializedName("currentInteraction")
    private LiveWebInteractionInfo currentInteraction;

    /**
     * 白板老师 id
     */
    @SerializedName("leId")
    private String leId;

    /**
     * 用户的名称
     */
    @SerializedName("name")
    private String name;

    /**
     * 用户的头像
     */
    @SerializedName("portrait")
    private String portrait;
    /**
     * 直播课程类型
     */
    @SerializedName("lessonCategory")
    @LessonCategory
    private String lessonCategory;

    /**
     * 直播课程配置信息
     */
    @SerializedName("conf")
    private LiveRoomConf conf;

    /**
     * 直播课班级信息
     */
    @SerializedName("subClassInfo")
    private LiveRoomSubClassInfo subClassInfo;

    @SerializedName("subSellerId")
    private String subSellerId;

    /**
     * 小班课助教推流状态
     */
    @LiveCameraSwitch
    @SerializedName("subClassLiveCameraSwitch")
    private String subClassLiveCameraSwitch;

    /**
     * 用户是否被封禁
     */
    @SerializedName("userBan")
    private boolean userBan;

    /**
     * 直播间是否被封禁
     */
    @SerializedName("liveRoomIsBan")
    private boolean liveRoomIsBan;

    /**
     * 小班是否被封禁
     */
    @SerializedName("classroomBan")
    private boolean classroomBan;

    /**
     * Null when the data lacks a conf block; it is the only path from this object to the room's
     * configuration.
     */
    public LiveRoomConf getConf() {
        return conf;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    /**
     * Null when the JSON carries no current interaction.
     */
    public LiveWebInteractionInfo getCurrentInteraction() {
        return currentInteraction;
    }

    public String getEstimatedEndTime() {
        return estimatedEndTime;
    }

    public String getEstimatedStartTime() {
        return estimatedStartTime;
    }

    public String getLeId() {
        return leId;
    }

    /**
     * The annotations on getters and setters only document allowed values; setters store whatever
     * they receive.
     */
    @LessonCategory
    public String getLessonCategory() {
        return lessonCategory;
    }

    public int getLessonId() {
        return lessonId;
    }

    @LiveCameraSwitch
    public String getLiveCameraSwitch() {
        return liveCameraSwitch;
    }

    @LiveMode
    public int getLiveMode() {
        return liveMode;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public String getLiveRoomName() {
        return liveRoomName;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getRole() {
        return role;
    }

    /**
     * Null when the JSON has no subClassInfo, for example when no class applies.
     */
    public LiveRoomSubClassInfo getSubClassInfo() {
        return subClassInfo;
    }

    @LiveCameraSwitch
    public String getSubClassLiveCameraSwitch() {
        return subClassLiveCameraSwitch;
    }

    public String getSubSellerId() {
        return subSellerId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserJoinLiveRoomId() {
        return userJoinLiveRoomId;
    }

    public String getUserJoinUuid() {
        return userJoinUuid;
    }

    public String getWholeBodySize() {
        return wholeBodySize;
    }

    /**
     * The three ban flags are independent of one another. A missing key also yields false, so an
     * absent value reads as not banned.
     */
    public boolean isClassroomBan() {
        return classroomBan;
    }

    public boolean isLiveRoomIsBan() {
        return liveRoomIsBan;
    }

    public boolean isUserBan() {
        return userBan;
    }

    public void setClassroomBan(boolean classroomBan) {
        this.classroomBan = classroomBan;
    }

    public void setConf(LiveRoomConf conf) {
        this.conf = conf;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setCurrentInteraction(LiveWebInteractionInfo currentInteraction) {
        this.currentInteraction = currentInteraction;
    }

    public void setEstimatedEndTime(String estimatedEndTime) {
        this.estimatedEndTime = estimatedEndTime;
    }

    public void setEstimatedStartTime(String estimatedStartTime) {
        this.estimatedStartTime = estimatedStartTime;
    }

    public void setLeId(String leId) {
        this.leId = leId;
    }

    public void setLessonCategory(@LessonCategory String lessonCategory) {
        this.lessonCategory = lessonCategory;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setLiveCameraSwitch(@LiveCameraSwitch String liveCameraSwitch) {
        this.liveCameraSwitch = liveCameraSwitch;
    }

    public void setLiveMode(@LiveMode int liveMode) {
        this.liveMode = liveMode;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public void setLiveRoomIsBan(boolean liveRoomIsBan) {
        this.liveRoomIsBan = liveRoomIsBan;
    }

    public void setLiveRoomName(String liveRoomName) {
        this.liveRoomName = liveRoomName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSubClassInfo(LiveRoomSubClassInfo subClassInfo) {
        this.subClassInfo = subClassInfo;
    }

    public void setSubClassLiveCameraSwitch(@LiveCameraSwitch String subClassLiveCameraSwitch) {
        this.subClassLiveCameraSwitch = subClassLiveCameraSwitch;
    }

    public void setSubSellerId(String subSellerId) {
        this.subSellerId = subSellerId;
    }

    public void setUserBan(boolean userBan) {
        this.userBan = userBan;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserJoinLiveRoomId(String userJoinLiveRoomId) {
        this.userJoinLiveRoomId = userJoinLiveRoomId;
    }

    public void setUserJoinUuid(String userJoinUuid) {
        this.userJoinUuid = userJoinUuid;
    }

    public void setWholeBodySize(String wholeBodySize) {
        this.wholeBodySize = wholeBodySize;
    }
}
