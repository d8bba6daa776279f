/*
 * Declares nothing beyond BaseData; only the type name differs.
 */
package com.lorrorex.courser.bean.product;

import com.lorrorex.base.bean.BaseData;

public class ProductCollectGoodData extends BaseData {
}
