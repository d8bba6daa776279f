/*
 * Learning-state strings unlock, unfinish and finished. When matched with equals they are compared
 * as exact, case-sensitive text.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 学习状态
 *   <1>unlock 暂未解锁，不可点击
 *   <2>unfinish 未完成，待学习
 *   <3>finished 已完成
 */
@Retention(RetentionPolicy.CLASS)
public @interface AICourseLearnStatus {
    String UNLOCK = "unlock";
    String UN_FINISH = "unfinish";
    String FINISHED = "finished";
}
