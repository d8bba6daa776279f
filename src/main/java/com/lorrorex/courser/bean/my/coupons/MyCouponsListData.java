/*
 * Holds CotData lists in two places: content inside the BaseDataV2 payload, and cot in its own
 * rpbd field; either may be null.
 */
package com.lorrorex.courser.bean.my.coupons;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class MyCouponsListData extends BaseDataV2<MyCouponsListData.DataBean> {
    public RpbdBean rpbd;

    public static class DataBean {
        public List<CotData> content;
    }

    public static class RpbdBean {
        public List<CotData> cot;
    }
}
