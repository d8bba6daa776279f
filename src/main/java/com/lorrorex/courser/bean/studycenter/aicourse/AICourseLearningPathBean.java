/*
 * One chapter in a learning path, parsed with Gson. It holds the chapter id and name, a status
 * string from AICourseLinkStatus, progress from 0 to 100, time spent and the per-component
 * entries. Fields missing from the JSON stay null or 0.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AICourseLearningPathBean {
    @SerializedName("linkId")
    public String linkId;

    @SerializedName("linkName")
    public String linkName;

    //learning 学习中 unlock暂未解锁  finished已完成
    @AICourseLinkStatus
    @SerializedName("linkStatus")
    public String linkStatus;

    //进度 0-100
    @SerializedName("learnProgress")
    public int learnProgress;

    //学习使用的时间
    @SerializedName("learnTotalTime")
    public int learnTotalTime;

    //章节内各组件的学习信息
    @SerializedName("componentLearnBaseInfos")
    public List<AICourseLearningPathComponentBean> componentLearnBaseInfos;
}
