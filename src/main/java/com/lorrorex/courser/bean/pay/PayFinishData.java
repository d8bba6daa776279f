/*
 * Extends BaseData with rpbd typed as PayFinishResult; RpbdBean repeats four of its fields.
 */
package com.lorrorex.courser.bean.pay;

import com.lorrorex.base.bean.BaseData;
import java.io.Serializable;

public class PayFinishData extends BaseData {
    public PayFinishResult rpbd;

    /**
     * Serializable lets a result pass through Java object serialization; its fields are Strings,
     * booleans and an int, all of which serialize by default.
     */
    public static class PayFinishResult implements Serializable {
        public String wxQrCode;
        public String androidQqKey;
        public String type;
        public String goodsId;
        public String goodsName;
        public String url;
        public boolean isExpCenter;
        public int tim;
        public String hin;
    }

    public static class RpbdBean {
        public String url;
        public boolean isExpCenter;
        public String hin;
        public int tim;
    }
}
