/*
 * Holds the parameters for a gold chest request: a batch red packet id, a live room id and an int
 * robScene. It has plain getters and setters; unset strings read null and robScene reads 0.
 */
package com.lorrorex.courser.bean.threescreen;

/**
 * 黄金宝箱参数
 */

public class GoldRedPacketParam {

    private String batchRedPacketId;
    private String liveRoomId;
    private int robScene;

    public String getBatchRedPacketId() {
        return batchRedPacketId;
    }

    public void setBatchRedPacketId(String batchRedPacketId) {
        this.batchRedPacketId = batchRedPacketId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public int getRobScene() {
        return robScene;
    }

    public void setRobScene(int robScene) {
        this.robScene = robScene;
    }
}
