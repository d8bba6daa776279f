package com.lorrorex.courser.bean.studycenter.aicourse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 路径节点类型
 *   <1>component 普通学习
 *   <2>optimization 优化节点
 *   <3>strengthen 强化练习题节点
 *   <4>path_choice 路径选择节点
 *
 */
@Retention(RetentionPolicy.CLASS)
public @interface AICoursePathNodeType {
    /**
     * PATH_CHOICE shares its text with AICourseComponentType.PATH_CHOICE, so check which field
     * holds it.
     */
    String COMPONENT = "component";
    String OPTIMIZATION = "optimization";
    String STRENGTHEN = "strengthen";
    String PATH_CHOICE = "path_choice";
}
