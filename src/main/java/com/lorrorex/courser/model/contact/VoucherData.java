/*
 * Holds one voucher's title and description, for paying a product.
 */
package com.lorrorex.courser.model.contact;

public class VoucherData {
    public String voucher_title;
    public String voucher_desc;
}
