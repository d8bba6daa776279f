/*
 * Extends BaseData with a list of PayChannel entries of five strings; PayTokenShow and
 * ThirdPaySubmitData.PatBean repeat the same five fields.
 */
package com.lorrorex.courser.bean.my.recharge;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class AddRechargeData extends BaseData {
    public List<PayChannel> rpbd;

    public static class PayChannel {
        public String ptt;
        public String ptl;
        public String sid;
        public String shi;
        public String tok;
    }
}
