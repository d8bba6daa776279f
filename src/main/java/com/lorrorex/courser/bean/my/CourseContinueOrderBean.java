/*
 * Holds course-renewal order data by fixing BaseDataV2's payload type to DataBean, which carries
 * the goods name, a renewal time window, a flag for whether a coupon should be sent, and a list of
 * coupons with their own times, value and texts.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class CourseContinueOrderBean extends BaseDataV2<CourseContinueOrderBean.DataBean> {
    public static class DataBean {


        /**
         * No key annotations are used, so a name-based JSON mapper reads keys equal to these field
         * names, and renaming a field changes the key it reads.
         */
        private String goodsName;
        private boolean isNeedSendCoupon;
        /**
         * Both times are longs stored as received; nothing here checks that the start precedes the
         * end or applies a unit.
         */
        private long renewalEndTime;
        private long renewalStartTime;
        private List<RenewalCouponsBean> renewalCoupons;

        public String getGoodsName() {
            return goodsName;
        }

        public List<RenewalCouponsBean> getRenewalCoupons() {
            return renewalCoupons;
        }

        public long getRenewalEndTime() {
            return renewalEndTime;
        }

        public long getRenewalStartTime() {
            return renewalStartTime;
        }

        /**
         * Named isIsNeedSendCoupon and setIsNeedSendCoupon because the field itself starts with
         * is; a bean tool deriving names from these accessors sees the property isNeedSendCoupon.
         */
        public boolean isIsNeedSendCoupon() {
            return isNeedSendCoupon;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setIsNeedSendCoupon(boolean NeedSendCoupon) {
            isNeedSendCoupon = NeedSendCoupon;
        }

        public void setRenewalCoupons(List<RenewalCouponsBean> renewalCoupons) {
            this.renewalCoupons = renewalCoupons;
        }

        public void setRenewalEndTime(long renewalEndTime) {
            this.renewalEndTime = renewalEndTime;
        }

        public void setRenewalStartTime(long renewalStartTime) {
            this.renewalStartTime = renewalStartTime;
        }

        public static class RenewalCouponsBean {
            /**
             * Enable and disable times are independent longs; nothing here checks their order or
             * compares them with the current time.
             */
            private long couponDisableTime;
            private long couponEnableTime;
            /**
             * A plain int; no currency or unit is applied here.
             */
            private int couponFaceValue;
            private String couponInstruction;
            private String couponName;


            public long getCouponDisableTime() {
                return couponDisableTime;
            }

            public long getCouponEnableTime() {
                return couponEnableTime;
            }

            public int getCouponFaceValue() {
                return couponFaceValue;
            }

            public String getCouponInstruction() {
                return couponInstruction;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponDisableTime(long couponDisableTime) {
                this.couponDisableTime = couponDisableTime;
            }

            public void setCouponEnableTime(long couponEnableTime) {
                this.couponEnableTime = couponEnableTime;
            }

            public void setCouponFaceValue(int couponFaceValue) {
                this.couponFaceValue = couponFaceValue;
            }

            public void setCouponInstruction(String couponInstruction) {
                this.couponInstruction = couponInstruction;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }
        }
    }
}
