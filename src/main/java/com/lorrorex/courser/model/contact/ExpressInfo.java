/*
 * Plain holder of a delivery price; unlike ExpressData it is not Parcelable.
 */
package com.lorrorex.courser.model.contact;

public class ExpressInfo {
    public int express_price;
}
