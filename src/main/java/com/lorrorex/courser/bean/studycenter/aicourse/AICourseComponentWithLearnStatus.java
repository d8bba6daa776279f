/*
 * Status strings learning and learned for a single component, used as a marker on String fields
 * such as Component.status. The marker is not visible at runtime.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 单个Component详情对应的学习状态
 *   <1>learning 学习中
 *   <2>learned 已学习
 */
@Retention(RetentionPolicy.CLASS)
public @interface AICourseComponentWithLearnStatus {
    String LEARNING = "learning";
    String LEARNED = "learned";
}
