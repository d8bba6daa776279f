/*
 * Extends BaseData with one string field, imageAuto, which is null by default.
 */
package com.lorrorex.courser.bean.coffee;

import com.lorrorex.base.bean.BaseData;

public class ImageAuthBean extends BaseData {
    public String imageAuto;
}
