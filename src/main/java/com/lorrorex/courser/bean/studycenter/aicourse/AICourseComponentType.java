package com.lorrorex.courser.bean.studycenter.aicourse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 组件类型
 *   <1>video 视频
 *   <2>knowledge 知识点
 *   <3>sleep 休息/预习/复习
 *   <4>interactive_qa 视频内节点问答
 *   <5>choice_question 强化练习题
 *   <6>subjective_question 强化主观题
 *   <7>path_choice 路径选择
 */
@Retention(RetentionPolicy.CLASS)
public @interface AICourseComponentType {
    /**
     * Compared with equals, so text and case must match the server's type values exactly.
     */
    String VIDEO = "video";
    String KNOWLEDGE = "knowledge";
    String SLEEP = "sleep";
    String INTERACTIVE_QA = "interactive_qa";
    String CHOICE_QUESTION = "choice_question";
    String SUBJECTIVE_QUESTION = "subjective_question";
    /**
     * Same text as AICoursePathNodeType.PATH_CHOICE.
     */
    String PATH_CHOICE = "path_choice";
}
