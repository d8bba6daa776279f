/*
 * Wraps one LiveRoomNoticeConf under app, readable through getApp.
 */
package com.lorrorex.courser.bean.live;

public class LiveRoomNoticeData {
    private LiveRoomNoticeConf app;

    public LiveRoomNoticeConf getApp() {
        return app;
    }
}
