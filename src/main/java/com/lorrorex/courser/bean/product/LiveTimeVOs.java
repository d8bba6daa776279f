/*
 * Serializable bean for one live-session slot, read from the liveTimeVOs array that
 * ProductBuyStatusBean.DataBean holds.
 */
package com.lorrorex.courser.bean.product;

import java.io.Serializable;

public class LiveTimeVOs implements Serializable{
    /**
     * checkLiveState : 0
     * classId : 4103521
     * liveTimeName : 12月11日
     * openingDateStr : 16:00~16:39
     */
    /**
     * 1：可以看回放
     */
    private int checkLiveState;
    /**
     * Boxed Long rather than long, so it stays null when the key is missing, and unboxing it in
     * that case throws.
     */
    private Long classId; //课时id
    private String liveTimeName;//直播时间名称
    private String openingDateStr;//直播时间

    /**
     * The comment above gives 1 as "replay available"; an absent key yields 0, and no other value
     * is defined here.
     */
    public int getCheckLiveState() {
        return checkLiveState;
    }

    public Long getClassId() {
        return classId;
    }

    public String getLiveTimeName() {
        return liveTimeName;
    }

    public String getOpeningDateStr() {
        return openingDateStr;
    }

    public void setCheckLiveState(int checkLiveState) {
        this.checkLiveState = checkLiveState;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public void setLiveTimeName(String liveTimeName) {
        this.liveTimeName = liveTimeName;
    }

    public void setOpeningDateStr(String openingDateStr) {
        this.openingDateStr = openingDateStr;
    }
}
