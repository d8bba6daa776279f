package com.lorrorex.courser.bean.product;

import java.util.List;

public class ProductContentCourseListData {
    public List<Object> goodsList;
    public List<String> labs;
    public String title;
}
