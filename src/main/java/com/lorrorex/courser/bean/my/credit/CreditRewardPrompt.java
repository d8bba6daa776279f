/*
 * Holds a title and an int credit point, without CreditReward's result flag.
 */
package com.lorrorex.courser.bean.my.credit;

public class CreditRewardPrompt {
    public String title;
    public int creditPoint;
}
