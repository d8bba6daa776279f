package com.lorrorex.courser.bean.player;

import com.lorrorex.base.bean.BaseDataV2;

public class VideoTokensData extends BaseDataV2<VideoTokensData.DataBean> {
    private Rpbd data;
    private boolean succeed;

    public Rpbd getData() {
        return data;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public static class DataBean {
    }

    public static class Rpbd {
        public String reportToken;
        public long playSerialNum;
    }
}
