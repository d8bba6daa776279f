package com.lorrorex.courser.bean.live;

public class LiveRoomAnchorLiveInfo {
    private int userId;
    private int type;

    public int getUserId() {
        return userId;
    }

    public int getType() {
        return type;
    }
}
