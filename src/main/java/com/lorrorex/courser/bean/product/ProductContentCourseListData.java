/*
 * Titled goods list with label strings; unlike its productdetail namesake it has no prid.
 */
package com.lorrorex.courser.bean.product;

import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class ProductContentCourseListData {
    public List<GoodsInformation> goodsList;
    public List<String> labs;
    public String title;
}
