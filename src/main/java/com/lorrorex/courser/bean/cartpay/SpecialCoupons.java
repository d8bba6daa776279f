package com.lorrorex.courser.bean.cartpay;

import com.lorrorex.courser.bean.pay.CouponBean;

import java.util.List;

/**
 * 获取教材券信息bean
 */

public class SpecialCoupons {

    /**
     * 教材券个数
     */
    public int couponCount;

    /**
     * 价格上限
     */
    public int orderAmountLimit;

    /**
     * 教材券列表
     */
    public List<CouponBean> coupons;
}
