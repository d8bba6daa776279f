/*
 * Holds one popup record: its id and the time it was shown, in milliseconds, which ADUtils turns
 * into a Date. ADUtils stores lists of these as JSON in preferences; its first save uses the
 * no-argument constructor and the setters.
 */
package com.lorrorex.courser.bean.main;

import java.io.Serializable;

/**
 * 描述：弹窗广告
 */
public class AlertADInfo implements Serializable {

    private String popup_id;

    private long alertTime;

    public AlertADInfo() {

    }

    public long getAlertTime() {
        return alertTime;
    }

    public String getPopup_id() {
        return popup_id;
    }

    public void setAlertTime(long alertTime) {
        this.alertTime = alertTime;
    }

    public void setPopup_id(String popup_id) {
        this.popup_id = popup_id;
    }

    @Override
    public String toString() {
        return "AlertADInfo{" +
                "popup_id='" + popup_id + '\'' +
                ", alertTime=" + alertTime +
                '}';
    }

    public AlertADInfo(String popup_id, long alertTime) {
        this.popup_id = popup_id;
        this.alertTime = alertTime;
    }
}
