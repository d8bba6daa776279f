/*
 * Passes a list of CouponBean entries in an event; build stores the given list reference and does
 * not set the inherited eventKey.
 */
package com.lorrorex.courser.eventbus.pay;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.pay.CouponBean;

import java.util.List;

public class SelectSpecialDiscountEvent extends BaseEvent {

    public List<CouponBean> coupons;

    public static SelectSpecialDiscountEvent build(List<CouponBean> coupons) {
        SelectSpecialDiscountEvent event = new SelectSpecialDiscountEvent();
        event.coupons = coupons;
        return event;
    }
}
