package com.lorrorex.courser.bean.live;

public class LiveRoomAnchorLiveInfo {
    private int type;
    private int userId;

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }
}
