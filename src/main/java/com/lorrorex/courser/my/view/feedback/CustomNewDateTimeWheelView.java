package com.lorrorex.courser.my.view.feedback;

import android.app.Dialog;

public class CustomNewDateTimeWheelView {
    private long timestamp;
    private Dialog parentDialog;
    private String date;
    private WheelListener wheelListener;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }

    public String getDate() {
        return date;
    }

    public void setWheelListener(WheelListener wheelListener) {
        this.wheelListener = wheelListener;
    }

    public interface WheelListener {
    }

    public interface OnDateTimeSelectListener {
    }
}
