/*
 * Extends BaseData with rpbd as a plain string rather than a nested object.
 */
package com.lorrorex.courser.bean.coffee;

import com.lorrorex.base.bean.BaseData;

public class LikeBaseDataBean extends BaseData {
    public String rpbd;
}
