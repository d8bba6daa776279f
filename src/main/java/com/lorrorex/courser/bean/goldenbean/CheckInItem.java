package com.lorrorex.courser.bean.goldenbean;

public class CheckInItem {
    private boolean checkIn;
    private int beanCount;
    private String markUrl;

    public CheckInItem(int arg0, String arg1, boolean arg2) {
    }

    public CheckInItem() {
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public int getBeanCount() {
        return beanCount;
    }

    public String getMarkUrl() {
        return markUrl;
    }
}
