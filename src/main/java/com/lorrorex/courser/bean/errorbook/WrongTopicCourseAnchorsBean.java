package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.productdetail.ProductDetailCourseCardData;
import java.util.List;

public class WrongTopicCourseAnchorsBean extends BaseData {
    public List<ProductDetailCourseCardData.Rpbd> rpbd;
}
