/*
 * A public name string and an int type, read and written directly.
 */
package com.lorrorex.courser.bean.main;

public class GoodsLabelBean {
    public String name;
    public int type;
}
