/*
 * Plain data holder for one promotion; the dialog reads the times and display flags, and its
 * countdown timers write remainingMillis, elapsedMillis and timeStatus.
 */
package com.lorrorex.courser.shopcard.dialog;

public class PromotionItem{

    public String title;

    public String description;

    public long id;  //活动ID

    public long discount;

    public String  priceText;

    /**
     * Set to 1 to show the end countdown, as showsEndCountdown below checks.
     */
    public int endTimeFlag;

    public int startTimeFlag;

    public long startTime;  //活动开始时间

    public long endTime ;   //活动结束时间

    public String rule;

    public String ruleText;

    public boolean enabled = true;

    public boolean selected;

    public long quota;

    public long usedCount;

    public long remainingMillis;

    public long elapsedMillis;

    /**
     * Stays 0 until the dialog works out the item's time status.
     */
    public int timeStatus = 0;   //1-未开始 2-已开始

    public boolean showsEndCountdown(){
        return endTimeFlag == 1;
    }

    public boolean showsStartTime(){
        return startTimeFlag == 1;
    }
}
