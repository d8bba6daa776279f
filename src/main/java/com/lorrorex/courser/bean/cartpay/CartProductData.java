/*
 * Extends BaseData with rpbd as a CartOrderPreResponse. That response holds long amounts, a list
 * of CartPreRequest groups, SpecialCoupons, a list of Pch entries and notice strings. Each goods
 * line in a group also carries a list of OrderCourseLiveTimeResponses.
 */
package com.lorrorex.courser.bean.cartpay;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.pay.order.OrderCourseLiveTimeResponses;
import com.lorrorex.courser.bean.pay.order.create.Pch;
import java.util.List;

public class CartProductData extends BaseData {
    public CartOrderPreResponse rpbd;

    public static class CartGoodsPreRequest {
        public long pri;
        public String isg;
        public int cou;
        public String nam;
        public List<OrderCourseLiveTimeResponses> courseLiveTimeResponses;
        public long pid;
    }

    /**
     * Differs from the class of the same name in CartPayRequest: acr here uses the nested AcrBean,
     * which adds aci, and the group has an ndc flag. ocp uses the top-level OrderCoupon, which has
     * showFaceValue, rather than the nested OcpBean.
     */
    public static class CartPreRequest {
        public OrderCoupon ocp;
        public List<CartGoodsPreRequest> prs;
        public CartPreRequest.AcrBean acr;
        public boolean ndc;

        public static class OcpBean {
            public long pri;
            public String cna;
            public String coi;
            public String cst;
            public String ctn;
            public boolean showFaceValue;
        }

        public static class AcrBean {
            public String acn;
            public long aid;
            public long disamt;
            public String aci;
        }
    }

    public static class CartOrderPreResponse {
        public long fef;
        public List<CartPreRequest> cogs;
        public SpecialCoupons multipleCoupons;
        public long dis;
        public String url;
        public String tip;
        public int useAli;
        public String aliNoticeTitle;
        public String aliNoticeDescription;
        public List<Pch> pch;
        public boolean nex;
        public long tpa;
        public long cub;
    }

    public static class OrderCoupon {
        public long pri;
        public String coi;
        public String cna;
        public boolean showFaceValue;
        public String cst;
        public String ctn;
    }
}
