package com.lorrorex.courser.bean.pay.order.create;

public class Rpbd {
    public long fep;
    public long crt;
    public long oid;
    public String pet;
}
