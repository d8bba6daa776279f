/*
 * Titled goods list with label strings plus a long prid, which the product package's namesake
 * lacks.
 */
package com.lorrorex.courser.bean.productdetail;

import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class ProductContentCourseListData {
    public long prid;
    public List<String> labs;
    public String title;
    public List<GoodsInformation> goodsList;
}
