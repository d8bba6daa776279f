/*
 * Coupon-list response on the older BaseData wrapper, with the coupons in the public data list.
 */
package com.lorrorex.courser.bean.product;

import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class ProductCouponData extends BaseData {
    public List<DataBean> data;
    public class DataBean{
        public int templateId;
        public int couponFixDuration;
        public int couponFaceValue;//优惠券面值（点）
        public boolean showFaceValue;//是否显示面值（点）
        public String couponName; //优惠券名称
        public String couponInstruction; //优惠券利用
        public String validityWords; //有效期文本
        public boolean canBind; //是否可以兑换
        /**
         * Both the initializer and the JVM default give false, so every coupon starts collapsed
         * whether or not the JSON sets this field.
         */
        public boolean itemIsOpen = false;//是否是展开状态
    }
}
