/*
 * One choice option's text together with its display state.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

/**
 * 选择题选项对应的bean
 */
public class AIQuestionBean {
    /**  选项内容  */
    public String selectString;
    /**
     * Null until the app assigns a state; INITIAL_STATE is not applied automatically.
     */
    public AIQuestionState isCorrect;

    public enum AIQuestionState {
        INITIAL_STATE,ERROR,CORRECT ,CORRECT_ANSWER,CURRENT_ERROR
    }
}
