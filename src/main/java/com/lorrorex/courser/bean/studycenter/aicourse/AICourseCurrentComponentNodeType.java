/*
 * Node kinds start, normal and choice, stored in CurrentComponentNode.type. Each kind is named
 * like one of the startNext, normalNext and choiceNext links.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 当前节点类型
 *   <1>start 开始节点
 *   <2>normal 普通节点
 *   <3>choice 选择节点
 */
@Retention(RetentionPolicy.CLASS)
public @interface AICourseCurrentComponentNodeType {
    String START = "start";
    String NORMAL = "normal";
    String CHOICE = "choice";
}
