/*
 * Live settings held under LiveRoomConf: a student block, a string named liveConfThird and the
 * TXLiveConfigInfo block.
 */
package com.lorrorex.courser.bean.live;

import com.google.gson.annotations.SerializedName;

public class LiveRoomConfData {
    @SerializedName("student")
    private LiveRoomConfStudent student;
    private String liveConfThird;
    private TXLiveConfigInfo tencentLiveConf;


    public String getLiveConfThird() {
        return liveConfThird;
    }

    public LiveRoomConfStudent getStudent() {
        return student;
    }

    public TXLiveConfigInfo getTencentLiveConf() {
        return tencentLiveConf;
    }

    public void setLiveConfThird(String liveConfThird) {
        this.liveConfThird = liveConfThird;
    }

    public void setStudent(LiveRoomConfStudent student) {
        this.student = student;
    }

    public void setTencentLiveConf(TXLiveConfigInfo tencentLiveConf) {
        this.tencentLiveConf = tencentLiveConf;
    }
}
