/*
 * Response whose JSON key rpbd is parsed into a StudentCommentInfo2.DataBean, next to the fields
 * it inherits from BaseData.
 */
package com.lorrorex.courser.bean.product;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

public class EvaluateData extends BaseData {
    @SerializedName("rpbd")
    public StudentCommentInfo2.DataBean rpbd;
}
