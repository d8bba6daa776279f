/*
 * Wraps in BaseDataV2 two int counters read through getters, and adds its own private success flag
 * beside whatever BaseDataV2 holds; success reads false when unset.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;

public class MultiNumberBean extends BaseDataV2<MultiNumberBean.DataBean> {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private int signUpGoodsNumber;
        private int couponNumber;

        public int getSignUpGoodsNumber() {
            return signUpGoodsNumber;
        }

        public int getCouponNumber() {
            return couponNumber;
        }
    }
}
