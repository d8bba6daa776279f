/*
 * Bean for a single answer to one problem, holding its id, the choice string, a 1/0 flag, a
 * duration and the answer scene, with plain getters and setters.
 */
package com.lorrorex.courser.bean.question;

import com.lorrorex.base.bean.BaseData;

public class AnswerBean extends BaseData {
    /**
     * problemId : 11
     * select : B
     * bstp : 1
     * duration : 123
     * answerScene : 0 作答场景 0：课上 1：课下
     */

    private String problemId;
    private String select; // 取值ABCD，多选ABCD型，判断对/错
    /**
     * Holds a boolean as an int, 1 for true and 0 for false, so callers compare with 1 instead of
     * reading a boolean.
     */
    private int bstp; // true=1，false=0
    /**
     * A long; the sample shows 123, but no unit is stated here.
     */
    private long duration; // 耗时
    private int answerScene; // 作答场景 0：课上 1：课下

    public int getAnswerScene() {
        return answerScene;
    }

    public void setAnswerScene(int answerScene) {
        this.answerScene = answerScene;
    }

    public int getBstp() {
        return bstp;
    }

    public void setBstp(int bstp) {
        this.bstp = bstp;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getProblemId() {
        return problemId;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    /**
     * The choice letters travel as one string, so a multi-choice answer such as "ABCD" is a single
     * value, not a list.
     */
    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
