/*
 * Extends BaseData with one private boolean read through getRpbd, false when unset.
 */
package com.lorrorex.courser.bean.my.myexchange;

import com.lorrorex.base.bean.BaseData;

public class MyExchangeData extends BaseData {
    private boolean rpbd;

    public boolean getRpbd() {
        return rpbd;
    }
}
