package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.productdetail.ProductDetailCourseCardData;
import java.util.List;

public class AboutData extends BaseData {
    public List<ProductDetailCourseCardData.Rpbd> rpbd;
}
