/*
 * Nests request data under rqbd: strings, long amounts and a list of coupon strings. It also holds
 * an ExpressShow block of seven strings and an ArrayList of CartPreRequest groups, each holding
 * goods lines.
 */
package com.lorrorex.courser.bean.cartpay;

import java.util.ArrayList;
import java.util.List;

public class CartPayRequest {
    public Rqbd rqbd;

    public static class Rqbd {
        public String bat;
        public String che;
        public long tpa;
        public long ctp;
        public List<String> specialCoupons;
        public long cub;
        public ExpressShow exp;
        public String pch;
        /**
         * Declared as ArrayList rather than List, so any value assigned here must be that concrete
         * type.
         */
        public ArrayList<CartPreRequest> cpr;
    }

    public static class ExpressShow {
        public String add;
        public String cin;
        public String nam;
        public String ptl;
        public String tel;
        public String zip;
        public String not;
    }

    /**
     * acr and ocp use the top-level CartActivityRequest and OrderCoupon types, not the nested
     * AcrBean and OcpBean below. The nested beans declare matching fields but are separate types
     * that these fields cannot hold.
     */
    public static class CartPreRequest {
        public CartActivityRequest acr;
        public OrderCoupon ocp;
        public ArrayList<CartGoodsPreRequest> prs;

        public static class AcrBean {
            public String acn;
            public long aid;
            public long disamt;
        }

        public static class OcpBean {
            public String cna;
            public String coi;
            public String cst;
            public String ctn;
            public long pri;
        }
    }

    public static class CartActivityRequest {
        public String acn;
        public long aid;
        public long disamt;
    }

    public static class OrderCoupon {
        public String cna;
        public String coi;
        public String cst;
        public String ctn;
        public long pri;
    }

    public static class CartGoodsPreRequest {
        public long pri;
        public String isg;
        public int cou;
        public long pid;
        public String nam;
    }
}
