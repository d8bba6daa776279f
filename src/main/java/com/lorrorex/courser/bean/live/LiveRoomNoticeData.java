package com.lorrorex.courser.bean.live;

public class LiveRoomNoticeData {
    private String app;

    public String getApp() {
        return app;
    }
}
