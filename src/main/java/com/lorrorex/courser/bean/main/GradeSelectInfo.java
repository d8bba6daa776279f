/*
 * One entry of a grade selection list. dataType marks it as a label (TYPE_LABEL, 1) or a grade
 * (TYPE_GRADE, 2), and matching id, name and order fields describe it. isSelected starts false.
 */
package com.lorrorex.courser.bean.main;

public class GradeSelectInfo {
    public static final int TYPE_LABEL= 1;
    public static final int TYPE_GRADE= 2;

    ///Int，年级-标签id
    public int labelId;

    /**
     * Int，年级-年级编码
     */
    public int gradeCode;

    /**
     * Int，年级-年级id
     */
    public int gradeId;

    /**
     * String，年级-标签名称
     */
    public String labelName;

    /**
     * String，年级-年级名称
     */
    public String gradeName;

    /**
     * 数据分类类型 1 label标签，2 grade年级
     */
    public int dataType;

    /**
     * 排序,gradeViewOrder,gradeOrder
     */
    public int gradeOrder;
    public int labelOrder;

    //是否选中
    public boolean isSelected = false;
}
