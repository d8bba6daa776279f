/*
 * Pairs a CreditReward, null until set, with a responder id string.
 */
package com.lorrorex.courser.bean.my.credit;

public class CreditTips {
    public CreditReward creditReward;
    public String userResponderId;
}
