package com.lorrorex.courser.model.contact;

public class ExpressInfo {
    public String express_price;
}
