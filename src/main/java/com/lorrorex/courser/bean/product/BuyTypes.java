package com.lorrorex.courser.bean.product;

/**
 * How the user holds a product, as the server's ibty code: 0 not bought, 1 bought by order,
 * 2 by coupon, 3 granted by the content system, 4 granted by a teacher, 10 authorisation pending.
 */
public enum BuyTypes {
    NOBUY(0),
    ORDERBUY(1),
    COUPONBUY(2),
    CMSBUY(3),
    TEACHERBUY(4),
    AUTHORIZATION(10);

    private final int value;

    BuyTypes(int value) {
        this.value = value;
    }

    /** The ibty code. */
    public int value() {
        return value;
    }
}
