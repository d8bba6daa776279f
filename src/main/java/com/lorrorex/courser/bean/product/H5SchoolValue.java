/*
 * BaseData subclass adding a public int errno and a data string.
 */
package com.lorrorex.courser.bean.product;

import com.lorrorex.base.bean.BaseData;

public class H5SchoolValue extends BaseData {
    public int errno;
    public String data;
}
