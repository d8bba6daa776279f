/*
 * Represents a coupon-list reply. Its DataBean payload, passed to BaseDataV2, holds a count, the
 * CouponBean list and a discountMaxAmount, each behind a getter and setter.
 */
package com.lorrorex.courser.bean.pay;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class Coupon extends BaseDataV2<Coupon.DataBean> {

    public static class DataBean {
        /**
         * couponCount arrives separately from the list, so it need not equal getCoupons().size().
         * getCoupons() is null when the key is missing.
         */
        private long couponCount;
        private List<CouponBean> coupons;
        private long discountMaxAmount;

        public long getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(long couponCount) {
            this.couponCount = couponCount;
        }

        public List<CouponBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponBean> coupons) {
            this.coupons = coupons;
        }

        public long getDiscountMaxAmount() {
            return discountMaxAmount;
        }

        public void setDiscountMaxAmount(long discountMaxAmount) {
            this.discountMaxAmount = discountMaxAmount;
        }

    }
}
