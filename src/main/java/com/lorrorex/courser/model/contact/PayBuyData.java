/*
 * Reply of a buy call: status, error text and server trade number.
 */
package com.lorrorex.courser.model.contact;

public class PayBuyData {
    public int status;
    public String error_info;
    public String server_trade_no;
}
