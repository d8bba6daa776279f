/*
 * Extends BaseData with rpbd typed as the package's top-level Rpbd, not the nested RpbdBean, which
 * declares the same fields except pet.
 */
package com.lorrorex.courser.bean.pay.order.create;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class OrderCreateData extends BaseData {
    public Rpbd rpbd;

    public static class RpbdBean {
        public long oid;
        public List<Pch> pch;
        public String aliNoticeDescription;
        public int useAli;
        public String aliNoticeTitle;
        public long fep;
        public long crt;
    }
}
