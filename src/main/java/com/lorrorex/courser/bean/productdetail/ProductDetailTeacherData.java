package com.lorrorex.courser.bean.productdetail;

import com.lorrorex.courser.bean.teacher.TeacherInfoData;

/**
 * The teacher shown on the teacher tab of a product: the same reply as a teacher's homepage.
 */
public class ProductDetailTeacherData extends TeacherInfoData {
}
