/*
 * Subclass of BaseData adding one int data, read only through getData, which returns 0 when the
 * field is unset.
 */
package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseData;

public class LianMaiAward extends BaseData {
    private int data;

    public int getData() {
        return data;
    }
}
