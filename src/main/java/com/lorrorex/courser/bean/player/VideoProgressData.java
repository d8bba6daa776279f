/*
 * Reply to a progress report whose DataBean payload carries a token string and a CreditReward.
 */
package com.lorrorex.courser.bean.player;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.my.credit.CreditReward;

public class VideoProgressData extends BaseDataV2<VideoProgressData.DataBean> {

    public static class DataBean {
        public String token;
        public CreditReward creditRewardVO;
    }
}
