package com.lorrorex.courser.bean.studycenter.aicourse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 章节学习状态：
 *   <1>unlock 未解锁 不可点击
 *   <2>learning 学习中 可点击
 *   <3>finished 已完成 可点击
 */
@Retention(RetentionPolicy.CLASS)
public @interface AICourseLinkStatus {
    /**
     * Shared by the link-level and component-level linkStatus fields, and by linkLearnStatus.
     */
    String UNLOCK = "unlock";
    String LEARNING = "learning";
    String FINISHED = "finished";
}
