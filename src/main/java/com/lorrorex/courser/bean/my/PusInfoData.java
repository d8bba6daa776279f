/*
 * Wraps one boolean, isOpenPush, in BaseDataV2; it reads false when unset.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;

public class PusInfoData extends BaseDataV2<PusInfoData.DataBean> {

    public static class DataBean {
        public boolean isOpenPush;
    }
}
