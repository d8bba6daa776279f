/*
 * Extends BaseData with rpbd as a single SelectQuestionListBean.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;

public class QuestionDetailBean extends BaseData {
    public SelectQuestionListBean rpbd;
}
