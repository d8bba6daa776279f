/*
 * Gson-mapped answer to one problem: the correct answers, the offered options, and the problem's
 * id and type, each read from the JSON key of the same name. Accessors only read and store
 * references, and a missing key leaves its field null, so the list getters can return null.
 */
package com.lorrorex.im.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Name: LXAnswer
 * Description: 答案
 */
public class LXAnswer {
    @SerializedName("correct")
    private List<String> correct;// 正确答案（可多个）
    @SerializedName("options")
    private List<String> options;//选项（填空答案、选择）
    @SerializedName("problemId")
    private String problemId;//题目 id
    @SerializedName("problemType")
    private String problemType;//题目类型


    public List<String> getCorrect() {
        return correct;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getProblemId() {
        return problemId;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setCorrect(List<String> correct) {
        this.correct = correct;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }
}
