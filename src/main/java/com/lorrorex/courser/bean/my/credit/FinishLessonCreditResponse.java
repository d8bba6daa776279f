/*
 * Binds BaseDataV2 to CreditReward, so the payload is that reward.
 */
package com.lorrorex.courser.bean.my.credit;

import com.lorrorex.base.bean.BaseDataV2;

public class FinishLessonCreditResponse extends BaseDataV2<CreditReward> {
}
