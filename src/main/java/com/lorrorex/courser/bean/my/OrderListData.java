/*
 * Extends BaseData with a list of OrderItem entries nested in rpbd, with no counters.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class OrderListData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public List<OrderItem> cot;
    }
}
