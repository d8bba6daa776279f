package com.lorrorex.courser.bean.productdetail;

public class ProductDetailTeacherData {
    public String rpbd;
}
