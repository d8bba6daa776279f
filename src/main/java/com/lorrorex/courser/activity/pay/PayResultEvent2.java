package com.lorrorex.courser.activity.pay;

/**
 * Posted when a payment has finished: what was paid for (type and target, or the product with
 * its type and the real video a bought video unlocks) and the kind of order.
 */
public class PayResultEvent2 {

    /** Kind of thing paid for, e.g. "productGoods". */
    public String type;
    private String targetId;
    private String orderType;
    private String productId;
    private String productType;
    private String realVideoId;

    public PayResultEvent2(String type, String targetId, String orderType, String productId,
                           String productType, String realVideoId) {
        this.type = type;
        this.targetId = targetId;
        this.orderType = orderType;
        this.productId = productId;
        this.productType = productType;
        this.realVideoId = realVideoId;
    }

    public String getTargetId() {
        return targetId;
    }

    /** "productOrder" for a pre-order. */
    public String getOrderType() {
        return orderType;
    }

    public String getProductId() {
        return productId;
    }

    /** "productVideo" for a video. */
    public String getProductType() {
        return productType;
    }

    public String getRealVideoId() {
        return realVideoId;
    }
}
