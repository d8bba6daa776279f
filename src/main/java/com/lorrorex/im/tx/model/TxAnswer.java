/*
 * Data holder for an answer payload: a problem id and type, the offered options and the correct
 * ones. Each field is bound to its JSON key by @SerializedName, so renaming a field does not
 * change the JSON.
 */
package com.lorrorex.im.tx.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TxAnswer  {
    /**
     * Both lists stay null when their key is absent from the JSON. The getters hand back the
     * stored list itself.
     */
    @SerializedName(value = "correct")
    private List<String> correct;
    @SerializedName(value = "options")
    private List<String> options;
    @SerializedName(value = "problemId")
    private String problemId;
    @SerializedName(value = "problemType")
    private String problemType;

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

    @Override
    public String toString() {
        return "RtmMessageData{" +
                ", correct=" + correct +
                ", problemType=" + problemType +
                ", options=" + options +
                ", problemId='" + problemId + '\'' +
                '}';
    }


}
