/*
 * Holds a boolean, a long oid and a list of PayTokenShow entries in pat.
 */
package com.lorrorex.courser.bean.pay.order.pay;

import java.util.List;

public class OrderPayResponse {
    public boolean nep;
    public List<PayTokenShow> pat;
    public long oid;
}
