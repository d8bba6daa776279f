/*
 * Annotation type with no elements, and with no target or retention set.
 */
package com.lorrorex.courser.bean.product;

public @interface ProductSaleModeType {
}
