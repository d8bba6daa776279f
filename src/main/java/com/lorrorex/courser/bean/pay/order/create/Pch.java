package com.lorrorex.courser.bean.pay.order.create;

public class Pch {
    public String typ;
    public String showName;
    public CharSequence tip;
    public boolean checked;
}
