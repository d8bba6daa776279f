/*
 * Asks for a credit reward prompt, optionally paired with a comment event. The public constructor
 * stores all three values as given, so the flag and the nested event are not checked against each
 * other.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.my.credit.CreditReward;

/**
 *  描述:提示奖励
 */
public class ShowCreditEvent extends BaseEvent{
    public boolean hasCommentEvent;
    public ShowCommentEvent commentEvent;
    public CreditReward creditReward;

    public ShowCreditEvent(CreditReward creditReward, boolean hasCommentEvent,ShowCommentEvent commentEvent){
        this.creditReward = creditReward;
        this.hasCommentEvent = hasCommentEvent;
        this.commentEvent = commentEvent;
    }
}
