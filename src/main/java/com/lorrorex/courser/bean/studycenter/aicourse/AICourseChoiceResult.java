/*
 * Holds the answer results right and wrong. CLASS retention keeps this annotation out of runtime
 * reflection.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 组合选择题
 *   <1>right 正确
 *   <2>wrong 错误
 */
@Retention(RetentionPolicy.CLASS)
public @interface AICourseChoiceResult {
    String RIGHT = "right";
    String WRONG = "wrong";
}
