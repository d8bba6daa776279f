/*
 * Holds the values a plain live room is opened with. The fields are filled through the setters and
 * read back through the getters, with no other logic. Being Serializable lets the whole object
 * travel as an intent extra, so every field type has to be serializable as well.
 */
package com.lorrorex.courser.studycenter.model;

import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.bean.live.LiveRoomPullConf;

import java.io.Serializable;
import java.util.List;

/**
 * What a plain (non-interactive) live room needs to open: the room and session ids, the stream
 * pull list, the chat room config and the ban flags, passed to the room as an intent extra.
 */
public class LiveRoomData implements Serializable {

    /**
     * Fixed version id of the serialized form. Keeping it at 1 while the fields change lets an
     * older serialized copy read back with default values for fields it lacks.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Both ids start at -1 until set, so a reader can tell an unset id from a real one. courseId,
     * by contrast, starts at 0.
     */
    private long liveId = -1;
    private long roomId = -1;
    private String liveName;
    private String liveTitle;
    private String channelName;
    private String sessionId;
    private long courseId;
    private String liveSubject;
    /**
     * Stored as given, not copied, so later changes to the caller's list show up here as well.
     */
    private List<LiveRoomPullConf> pullConfs;
    /**
     * Null until set, like every other object field here.
     */
    private LiveRoomChatRoomConf chatRoomConf;
    /**
     * Both ban flags start false, so a room opened without setting them is unmuted.
     */
    private boolean allBanned;
    private boolean selfBanned;

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getLiveSubject() {
        return liveSubject;
    }

    public void setLiveSubject(String liveSubject) {
        this.liveSubject = liveSubject;
    }

    public List<LiveRoomPullConf> getPullConfs() {
        return pullConfs;
    }

    public void setPullConfs(List<LiveRoomPullConf> pullConfs) {
        this.pullConfs = pullConfs;
    }

    public LiveRoomChatRoomConf getChatRoomConf() {
        return chatRoomConf;
    }

    public void setChatRoomConf(LiveRoomChatRoomConf chatRoomConf) {
        this.chatRoomConf = chatRoomConf;
    }

    /** Whether the whole room is muted. */
    public boolean isAllBanned() {
        return allBanned;
    }

    public void setAllBanned(boolean allBanned) {
        this.allBanned = allBanned;
    }

    /** Whether this user is muted. */
    public boolean isSelfBanned() {
        return selfBanned;
    }

    public void setSelfBanned(boolean selfBanned) {
        this.selfBanned = selfBanned;
    }
}
