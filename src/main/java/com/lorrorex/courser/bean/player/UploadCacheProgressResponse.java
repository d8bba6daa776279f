package com.lorrorex.courser.bean.player;

import com.lorrorex.base.bean.BaseDataV2;

public class UploadCacheProgressResponse extends BaseDataV2<UploadCacheProgressResponse.DataBean> {
    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }

    public static class DataBean {
    }
}
