/*
 * Syllabus reply: BaseData plus an rpbd that reuses CourseDetailResponse's CourseOutlineBean, read
 * through a getter.
 */
package com.lorrorex.courser.bean.product;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;

public class ProductDetailSyllabusListData extends BaseData {
    private CourseDetailResponse.CourseOutlineBean rpbd;

    public CourseDetailResponse.CourseOutlineBean getRpbd() {
        return rpbd;
    }
}
