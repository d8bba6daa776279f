/*
 * Int constants that name why a grade was chosen: first prompt 1, profile or settings update 2,
 * random pick 3.
 */
package com.lorrorex.courser.bean.main;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface GradeSelectedReasonType {

    /**
     * 第一次弹出窗让选择
     */
    int SELECTED_FIRST = 1;
    /**
     * 更改用户信息或者设置页选择年级
     */
    int SELECTED_UPDATE=2;
    /**
     * 触发随机选择年级
     */
    int SELECTED_RANDOM=3;

}
