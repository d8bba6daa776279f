/*
 * Holds one int, payResultType, in a public field; nothing checks its range.
 */
package com.lorrorex.courser.bean;

public class PayResultEvent {
    public int payResultType;
}
