/*
 * Extends BaseData with a list of RefundItem entries in rpbd, with no counters.
 */
package com.lorrorex.courser.bean.my.refund;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class RefundListData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public List<RefundItem> cot;
    }
}
