package com.lorrorex.courser.bean.my.choosedecorate;

public class DecorateData {
    public int decorateId;
    public String desc;
    public String preview;
    public String graph;
}
