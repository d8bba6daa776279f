package com.lorrorex.courser.bean.main;

public class GoodsLabelBean {
    public Object name;
    public int type;
}
