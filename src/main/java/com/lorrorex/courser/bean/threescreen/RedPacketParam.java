/*
 * Holds the parameters for opening a red packet: game type, red packet id and live room id, all
 * strings. It has plain getters and setters; any value never set reads null.
 */
package com.lorrorex.courser.bean.threescreen;

/**
 * 拆红包参数
 */

public class RedPacketParam {
    private String gameType;
    private String redPackageId;
    private String liveRoomId;

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getRedPackageId() {
        return redPackageId;
    }

    public void setRedPackageId(String redPackageId) {
        this.redPackageId = redPackageId;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }
}
