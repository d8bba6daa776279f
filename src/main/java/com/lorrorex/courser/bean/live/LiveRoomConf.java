/*
 * Groups the configuration blocks for a live room: chat room, pull streams, notice, hanwushi and
 * live settings. Gson maps each block from its own JSON key. A block whose key is absent stays
 * null, so callers must check each getter's result before descending further.
 */
package com.lorrorex.courser.bean.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveRoomConf {

    @SerializedName("chatRoomConf")
    private LiveRoomChatRoomConf chatRoomConf;

    /**
     * One list entry per pull configuration; null rather than empty when the key is missing.
     */
    @SerializedName("pullConfs")
    private List<LiveRoomPullConf> pullConfs;

    @SerializedName("noticeConfData")
    private LiveRoomNoticeData noticeConfData;

    @SerializedName("hanwushiConf")
    private LiveRoomHanWuShiConf hanwushiConf;

    /**
     * Leads on to the student block and the TXLiveConfigInfo settings.
     */
    @SerializedName("liveConfData")
    private LiveRoomConfData liveConfData;

    /**
     * 直播 - 聊天室通信信息
     */
    public LiveRoomChatRoomConf getChatRoomConf() {
        return chatRoomConf;
    }

    /**
     * 直播 - 拉流配置
     */
    public List<LiveRoomPullConf> getPullConfs() {
        return pullConfs;
    }

    /**
     * 直播 - 公告配置
     */
    public LiveRoomNoticeData getNoticeConfData() {
        return noticeConfData;
    }

    /**
     * 汉武士配置
     */
    public LiveRoomHanWuShiConf getHanwushiConf() {
        return hanwushiConf;
    }

    /**
     * 直播配置
     */
    public LiveRoomConfData getLiveConfData() {
        return liveConfData;
    }

    public void setChatRoomConf(LiveRoomChatRoomConf chatRoomConf) {
        this.chatRoomConf = chatRoomConf;
    }

    public void setPullConfs(List<LiveRoomPullConf> pullConfs) {
        this.pullConfs = pullConfs;
    }

    public void setNoticeConfData(LiveRoomNoticeData noticeConfData) {
        this.noticeConfData = noticeConfData;
    }

    public void setHanwushiConf(LiveRoomHanWuShiConf hanwushiConf) {
        this.hanwushiConf = hanwushiConf;
    }

    public void setLiveConfData(LiveRoomConfData liveConfData) {
        this.liveConfData = liveConfData;
    }
}
