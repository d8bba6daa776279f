package com.lorrorex.courser.bean.my.credit;

import MassMicResponse;
import com.lorrorex.base.bean.BaseDataV2;

public class MassMicResponse extends BaseDataV2<MassMicResponse.DataBean> {

    public static class DataBean {
    }
}
