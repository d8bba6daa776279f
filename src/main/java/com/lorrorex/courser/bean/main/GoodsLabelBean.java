package com.lorrorex.courser.bean.main;

public class GoodsLabelBean {
    public CharSequence name;
    public int type;
}
