/*
 * Extends BaseData with a rpbd holding a list of channel display entries, a list of price options,
 * two ints and a note string; both entry types carry a checked flag defaulting to false.
 */
package com.lorrorex.courser.bean.my.recharge;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class RechargeConfigData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public List<PayChannelShowInfo> pychs;
        public List<RechargePriceConfig> rcps;
        public int rcmip;
        public int rcmap;
        public String pynt;
    }

    public static class PayChannelShowInfo {
        public String key;
        /**
         * Typed Object, so reading it as text needs a cast or toString.
         */
        public Object name;
        public String note;
        public boolean checked;
    }

    public static class RechargePriceConfig {
        public long price;
        public boolean checked;
    }
}
