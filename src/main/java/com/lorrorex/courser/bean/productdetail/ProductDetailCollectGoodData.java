/*
 * Declares nothing beyond BaseData; only the type name differs.
 */
package com.lorrorex.courser.bean.productdetail;

import com.lorrorex.base.bean.BaseData;

public class ProductDetailCollectGoodData extends BaseData {
}
