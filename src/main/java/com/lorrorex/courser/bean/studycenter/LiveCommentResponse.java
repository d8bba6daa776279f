/*
 * Subclass of BaseData whose rpbd Body carries one CreditRewardPrompt from the credit package.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.my.credit.CreditRewardPrompt;

public class LiveCommentResponse extends BaseData {
    public Body rpbd;

    public static class Body {
        public CreditRewardPrompt creditRewardPrompt;
    }
}
