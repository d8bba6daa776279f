package com.lorrorex.courser.bean.knowledge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 知识点掌握程度
 */
@Retention(RetentionPolicy.CLASS)
public @interface KnowledgeTreeNodeLearnLevel {
    /***
     * 很薄弱
     */
    String WEAK = "weak";

    /***
     * 基本掌握
     */
    String BASIC_MASTERY = "basic_mastery";


    /***
     * 完全掌握
     */
    String COMPLETE_MASTERY = "complete_mastery";

    /***
     * 未完成
     */
    String UNFINISHED = "unfinished";
}
