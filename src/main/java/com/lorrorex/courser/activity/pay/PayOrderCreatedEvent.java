package com.lorrorex.courser.activity.pay;

/**
 * Posted when the pay screen has created the order of a product, before it is paid.
 */
public class PayOrderCreatedEvent {

    /** Kind of thing ordered, e.g. "productGoods". */
    public String type;
    public String productId;
    public String orderId;
}
