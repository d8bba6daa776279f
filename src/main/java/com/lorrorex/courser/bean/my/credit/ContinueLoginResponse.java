package com.lorrorex.courser.bean.my.credit;

import com.lorrorex.base.bean.BaseDataV2;

public class ContinueLoginResponse extends BaseDataV2<ContinueLoginResponse.DataBean> {
    private boolean succeed;
    private Credit data;

    public boolean isSucceed() {
        return succeed;
    }

    public Credit getData() {
        return data;
    }

    public static class DataBean {
    }

    public static class Credit {
        public boolean isShow;
        public String title;
        public int creditPoint;
    }
}
