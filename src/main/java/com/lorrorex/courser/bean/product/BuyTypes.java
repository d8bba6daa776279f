package com.lorrorex.courser.bean.product;

public class BuyTypes {
    public static final String NOBUY = "NOBUY";
    public static final String COUPONBUY = "COUPONBUY";
    public static final String CMSBUY = "CMSBUY";
    public static final String TEACHERBUY = "TEACHERBUY";
    public static final String ORDERBUY = "ORDERBUY";
    public static final String AUTHORIZATION = "AUTHORIZATION";


    // TODO-GEN method value static=False args=[] ret=BOOL
}
