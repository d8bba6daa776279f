package com.lorrorex.courser.activity.pay;

/**
 * Values of PayResultEvent.payResultType.
 */
public class PayResultType {

    /** The payment went through. */
    public static final int SUCCESS = 1;

    private PayResultType() {
    }
}
