package com.lorrorex.courser.bean.product;

public class BuyButtonType {
    public static final String OUTOFDATE = "OUTOFDATE";
    public static final String AUTHORIZATION = "AUTHORIZATION";
    public static final String HASBUY = "HASBUY";
    public static final String TOLEARNFREE = "TOLEARNFREE";
    public static final String PHYSICALBUY = "PHYSICALBUY";
    public static final String HASADD = "HASADD";
    public static final String GOTOBUY = "GOTOBUY";
    public static final String NOSINGLEBUY = "NOSINGLEBUY";
    public static final String SELLOUT = "SELLOUT";

}
