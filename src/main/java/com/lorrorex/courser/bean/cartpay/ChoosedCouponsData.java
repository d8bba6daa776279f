/*
 * Holds an ArrayList of OrderCoupon entries with pri, coi, pid, cna and showFaceValue; the nested
 * T keeps only pid and coi.
 */
package com.lorrorex.courser.bean.cartpay;

import java.util.ArrayList;

public class ChoosedCouponsData {
    public ArrayList<OrderCoupon> list;

    public static class OrderCoupon {
        public long pri;
        public String coi;
        public long pid;
        public String cna;
        public boolean showFaceValue;
    }

    public static class T {
        public long pid;
        public String coi;
    }
}
