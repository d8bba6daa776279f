/*
 * Reply wrapper holding a single ProductDetailInfo under product_detail.
 */
package com.lorrorex.courser.model.contact;

public class ProductDetailData {
    public ProductDetailInfo product_detail;
}
