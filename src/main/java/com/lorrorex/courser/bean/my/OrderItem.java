/*
 * Holds one order: long and int fields plus a list of ProductBean entries under prs.
 */
package com.lorrorex.courser.bean.my;

import java.util.List;

public class OrderItem {
    public long oid;
    public int ors;
    public long extTime;
    public int top;
    public List<ProductBean> prs;
    public long pet;
    public long cti;
}
