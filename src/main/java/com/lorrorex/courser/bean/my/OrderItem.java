package com.lorrorex.courser.bean.my;

public class OrderItem {
    public long oid;
    public int ors;
    public long extTime;
    public String prs;
    public int top;
}
