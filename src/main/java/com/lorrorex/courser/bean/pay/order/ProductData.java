/*
 * Extends BaseData with one rpbd holding a product's long amounts and ids, flags, texts, a list of
 * live-time entries, a list of Pch options and a SpecialCoupons object.
 */
package com.lorrorex.courser.bean.pay.order;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.cartpay.SpecialCoupons;
import com.lorrorex.courser.bean.pay.order.create.Pch;
import java.util.List;

public class ProductData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public String nam;
        public List<OrderCourseLiveTimeResponses> courseLiveTimeResponses;
        public int mxc;
        public boolean ndc;
        public long cop;
        public boolean showFaceValue;
        public String couponName;
        public long fef;
        public String goodsType;
        public long ppr;
        public SpecialCoupons multipleCoupons;
        public long pid;
        public long aid;
        public long activityItemId;
        public String con;
        public String pve;
        public boolean nex;
        public String tip;
        public String url;
        public List<Pch> pch;
        /**
         * An int, not a boolean, so callers compare it with a number; OrderCreateData's RpbdBean
         * and the create package's Rpbd carry the same int beside the two aliNotice strings.
         */
        public int useAli;
        public String aliNoticeTitle;
        public String aliNoticeDescription;
        public long cub;
    }
}
