/*
 * Serializable, read-only configuration with a main channel and token, a second pair of
 * subClassChannel and subClassToken, and an int userId. Teacher notice infos and anchor live infos
 * are lists of lists, while manager live infos is a flat list. The getters hand back the stored
 * lists themselves, so edits made through them change this object.
 */
package com.lorrorex.courser.bean.live;

import com.lorrorex.courser.bean.threescreen.LiveRoomRtmTeacherIdLiveInfo;
import java.io.Serializable;
import java.util.List;

public class LiveRoomConfStudent implements Serializable {
    private String channel;
    /**
     * The outer list groups inner lists of LiveRoomRtmTeacherIdLiveInfo. An empty outer list or an
     * empty inner list is accepted, and nothing here checks either one.
     */
    private List<List<LiveRoomRtmTeacherIdLiveInfo>> teacherNoticeInfos;
    private String token;
    private String subClassChannel;
    private String subClassToken;
    private List<List<LiveRoomAnchorLiveInfo>> anchorLiveInfos;
    private List<LiveRoomAnchorLiveInfo> managerLiveInfos;
    /**
     * userId is an int here, while LiveRoomNoticeConf keeps its userId as a String.
     */
    private int userId;

    public String getChannel() {
        return channel;
    }

    public List<List<LiveRoomRtmTeacherIdLiveInfo>> getTeacherNoticeInfos() {
        return teacherNoticeInfos;
    }

    public String getToken() {
        return token;
    }

    public String getSubClassChannel() {
        return subClassChannel;
    }

    public String getSubClassToken() {
        return subClassToken;
    }

    public List<List<LiveRoomAnchorLiveInfo>> getAnchorLiveInfos() {
        return anchorLiveInfos;
    }

    public List<LiveRoomAnchorLiveInfo> getManagerLiveInfos() {
        return managerLiveInfos;
    }

    public int getUserId() {
        return userId;
    }
}
