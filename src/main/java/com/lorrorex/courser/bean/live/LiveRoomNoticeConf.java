/*
 * Read-only holder for a list of LiveRoomRtmTeacherIdLiveInfo manager notices, a token, and a
 * userId kept as a String. getManagerNoticeInfos returns the stored list itself, not a copy.
 */
package com.lorrorex.courser.bean.live;

import com.lorrorex.courser.bean.threescreen.LiveRoomRtmTeacherIdLiveInfo;
import java.util.List;

public class LiveRoomNoticeConf {
    private List<LiveRoomRtmTeacherIdLiveInfo> managerNoticeInfos;
    private String token;
    private String userId;

    public List<LiveRoomRtmTeacherIdLiveInfo> getManagerNoticeInfos() {
        return managerNoticeInfos;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
