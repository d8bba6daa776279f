/*
 * Holds a result flag, a prompt title and an int credit point amount.
 */
package com.lorrorex.courser.bean.my.credit;

public class CreditReward {
    public boolean rewardResult;
    public String rewardPromptTitle;
    public int rewardCreditPoint;
}
