/*
 * Values for WatchInfo.status: learn_next_link, learn_component or end. The annotation carries no
 * @StringDef, so any string can still be assigned to a marked field.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 当前学习状态
 *   <1>learn_next_link 学习下一个章节
 *   <2>learn_component 学习具体component
 *   <3>end 已完结
 */
@Retention(RetentionPolicy.CLASS)
public @interface AICourseCurrentLearnStatus {
    String LEARN_NEXT_LINK = "learn_next_link";
    String LEARN_COMPONENT = "learn_component";
    String END = "end";
}
