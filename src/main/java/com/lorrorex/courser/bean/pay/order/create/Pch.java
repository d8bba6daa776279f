/*
 * Holds one option: a type, a display name, a tip and a checked flag defaulting to false.
 */
package com.lorrorex.courser.bean.pay.order.create;

public class Pch {
    public String typ;
    public String showName;
    public String tip;
    public boolean checked;
}
