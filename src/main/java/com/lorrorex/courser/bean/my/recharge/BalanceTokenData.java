/*
 * Extends BaseData with one String in rpbd, null when unset.
 */
package com.lorrorex.courser.bean.my.recharge;

import com.lorrorex.base.bean.BaseData;

public class BalanceTokenData extends BaseData {
    public String rpbd;
}
