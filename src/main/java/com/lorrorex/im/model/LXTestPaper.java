/*
 * Plain holder that Gson fills from the "testPaperId" key; the id stays null when the key is
 * absent.
 */
package com.lorrorex.im.model;

import com.google.gson.annotations.SerializedName;

/**
 * 随堂测试卷: the published paper's id.
 */
public class LXTestPaper {
    @SerializedName("testPaperId")
    private String testPaperId;

    public String getTestPaperId() {
        return testPaperId;
    }

    public void setTestPaperId(String testPaperId) {
        this.testPaperId = testPaperId;
    }
}
