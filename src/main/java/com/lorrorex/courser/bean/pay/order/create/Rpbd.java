/*
 * Payload type of OrderCreateData.rpbd: long values, a pet string, a Pch list and useAli with its
 * notices.
 */
package com.lorrorex.courser.bean.pay.order.create;

import java.util.List;

public class Rpbd {
    public long fep;
    public long crt;
    public long oid;
    public String pet;
    public List<Pch> pch;
    public String aliNoticeDescription;
    public int useAli;
    public String aliNoticeTitle;
}
