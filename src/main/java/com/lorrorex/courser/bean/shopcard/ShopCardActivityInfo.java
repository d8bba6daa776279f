package com.lorrorex.courser.bean.shopcard;

public class ShopCardActivityInfo {
    public long giveType;
    public int isHighestLevel;
    public String activityTitle;
    public int headerActivityType;
    public String activityStatus;
    public String selectGift;
    public long ruleId;
    public String activityId;
    public String activityMatch;
    public String activityName;
    public int activityType;
}
