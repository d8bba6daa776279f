/*
 * Extends BaseData with one private boolean, read through getRpbd and false when unset.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;

public class OrderRefundEnterData extends BaseData {
    private boolean rpbd;

    public boolean getRpbd() {
        return rpbd;
    }
}
