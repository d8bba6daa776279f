/*
 * Activity entry with long giveType, ruleId and activityId, several string fields, and the flags
 * isHighestLevel and selectGift.
 */
package com.lorrorex.courser.bean.shopcard;

public class ShopCardActivityInfo {
    public long giveType;
    public String activityTitle;
    public String activityStatus;
    public long ruleId;
    public String activityMatch;
    public String activityName;
    public boolean isHighestLevel;
    public String headerActivityType;
    public boolean selectGift;
    public long activityId;
    public String activityType;
}
