package com.lorrorex.courser.activity.pay;

/**
 * Posted when the pay screen closes: what was to be paid for (type and target) and the kind of
 * order.
 */
public class PayFinishEvent {

    /** Kind of thing paid for, e.g. "productGoods". */
    public String type;
    private final String targetId;
    private final String orderType;

    public PayFinishEvent(String type, String targetId, String orderType) {
        this.type = type;
        this.targetId = targetId;
        this.orderType = orderType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** "productOrder" for a pre-order. */
    public String getOrderType() {
        return orderType;
    }
}
