/*
 * Extends BaseData with an OrderPayResponse in rpbd, null until set.
 */
package com.lorrorex.courser.bean.pay.order.pay;

import com.lorrorex.base.bean.BaseData;

public class PayData extends BaseData {
    public OrderPayResponse rpbd;
}
