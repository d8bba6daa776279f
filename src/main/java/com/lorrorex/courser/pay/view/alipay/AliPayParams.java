package com.lorrorex.courser.pay.view.alipay;

import com.lorrorex.courser.pay.view.PayParams;

/**
 * Parameters of an Alipay payment: the signed order string the server returns.
 */
public class AliPayParams extends PayParams {

    private String payInfo;

    /** The signed order string. */
    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    /** Same as {@link #setPayInfo}: the signed order string. */
    public void setOrderInfo(String orderInfo) {
        this.payInfo = orderInfo;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
