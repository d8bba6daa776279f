/*
 * Extends BaseData with rpbd held as a single plain String.
 */
package com.lorrorex.courser.bean.goldenbean;

import com.lorrorex.base.bean.BaseData;

public class GoldenMallBean extends BaseData {
    public String rpbd;
}
