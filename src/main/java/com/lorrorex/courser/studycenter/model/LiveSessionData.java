/*
 * Carries everything an interactive live session is opened with, as a Serializable bean filled
 * through setters and read through getters. Three fields share one config type and differ only by
 * role: rtcInfo, rtmInfo and liveInfo. Ids are plain longs that default to 0, while strings, lists
 * and configs default to null. A reader therefore has to treat 0 and null as unset.
 */
package com.lorrorex.courser.studycenter.model;

import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.bean.live.LiveRoomConfStudent;
import com.lorrorex.courser.bean.studycenter.Teacher;

import java.io.Serializable;
import java.util.List;

/**
 * What an interactive live session needs to open: the class and product, the RTC/RTM channel
 * configs, the anchor streams, the chat room and the ban flags, passed as an intent extra.
 */
public class LiveSessionData implements Serializable {

    /**
     * Fixed version id of the serialized form. It stays 1 whatever fields are added or removed, so
     * old and new shapes are not told apart.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Unlike the room bean, the ids here have no -1 default, so an unset classId or productId
     * reads as 0.
     */
    private long classId;
    private String className;
    private long productId;
    private String productName;
    private String courseSubject;
    /**
     * unifiedId and userId are strings, while classId and productId are numbers.
     */
    private String unifiedId;
    private String userId;
    private String liveType;
    private long startTime;
    /**
     * The list is kept by reference, so edits to the caller's list after setTeachers show here.
     */
    private List<Teacher> teachers;
    /**
     * rtcInfo, rtmInfo and liveInfo are separate values of one type. Swapping their setters still
     * compiles but hands the wrong channel or streams to the session.
     */
    private LiveRoomConfStudent rtcInfo;
    private LiveRoomConfStudent rtmInfo;
    private LiveRoomConfStudent liveInfo;
    private LiveRoomChatRoomConf chatRoom;
    /**
     * Both ban flags start false, so a session opened without setting them is unmuted.
     */
    private boolean banned;
    private boolean bannedMyself;

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCourseSubject() {
        return courseSubject;
    }

    public void setCourseSubject(String courseSubject) {
        this.courseSubject = courseSubject;
    }

    public String getUnifiedId() {
        return unifiedId;
    }

    public void setUnifiedId(String unifiedId) {
        this.unifiedId = unifiedId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    /** Start time of the session in milliseconds. */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<Teacher> teachers) {
        this.teachers = teachers;
    }

    /** RTC channel and token. */
    public LiveRoomConfStudent getRtcInfo() {
        return rtcInfo;
    }

    public void setRtcInfo(LiveRoomConfStudent rtcInfo) {
        this.rtcInfo = rtcInfo;
    }

    /** RTM (signalling) channel and token. */
    public LiveRoomConfStudent getRtmInfo() {
        return rtmInfo;
    }

    public void setRtmInfo(LiveRoomConfStudent rtmInfo) {
        this.rtmInfo = rtmInfo;
    }

    /** Anchor stream lists of the session. */
    public LiveRoomConfStudent getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveRoomConfStudent liveInfo) {
        this.liveInfo = liveInfo;
    }

    public LiveRoomChatRoomConf getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(LiveRoomChatRoomConf chatRoom) {
        this.chatRoom = chatRoom;
    }

    /** Whether the whole room is muted. */
    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    /** Whether this user is muted. */
    public boolean isBannedMyself() {
        return bannedMyself;
    }

    public void setBannedMyself(boolean bannedMyself) {
        this.bannedMyself = bannedMyself;
    }
}
