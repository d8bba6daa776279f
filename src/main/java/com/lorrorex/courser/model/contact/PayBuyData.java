package com.lorrorex.courser.model.contact;

public class PayBuyData {
    public String status;
    public String error_info;
    public String server_trade_no;
}
