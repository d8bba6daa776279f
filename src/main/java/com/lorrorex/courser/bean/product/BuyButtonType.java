/*
 * Nine buy-button states, distinguished only by name and ordinal.
 */
package com.lorrorex.courser.bean.product;

public enum BuyButtonType {
    OUTOFDATE,
    AUTHORIZATION,
    HASBUY,
    TOLEARNFREE,
    PHYSICALBUY,
    HASADD,
    GOTOBUY,
    NOSINGLEBUY,
    SELLOUT;

}
