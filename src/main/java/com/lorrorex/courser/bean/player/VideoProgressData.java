package com.lorrorex.courser.bean.player;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.my.credit.CreditReward;

public class VideoProgressData extends BaseDataV2<VideoProgressData.DataBean> {
    private boolean succeed;
    private DataBean data;

    public boolean isSucceed() {
        return succeed;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String token;
        public CreditReward creditRewardVO;
    }
}
