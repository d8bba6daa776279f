/*
 * Holds a checkIn flag, an int beanCount and a markUrl string, all read through getters only. The
 * no-argument constructor leaves them false, 0 and null.
 */
package com.lorrorex.courser.bean.goldenbean;

public class CheckInItem {
    private boolean checkIn;
    private int beanCount;
    private String markUrl;

    /**
     * Arguments come in the order beanCount, markUrl, checkIn, which differs from the field order.
     */
    public CheckInItem(int beanCount, String markUrl, boolean checkIn) {
        this.beanCount = beanCount;
        this.markUrl = markUrl;
        this.checkIn = checkIn;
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
