package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;

/**
 * 知识推荐卡请求数据
 * **/

public class KnowledgePointPromoteBean {

    /***
     * 知识推荐学习卡Id
     */
    @SerializedName("knowledgeLearnId")
    public String knowledgeLearnId;

    /***
     * 知识点Id
     */
    @SerializedName("knowledgePointId")
    public String knowledgePointId;

    /***
     * 知识点地址
     */
    @SerializedName("knowledgePointUrl")
    public String knowledgePointUrl;

    /***
     * 知识点显示名
     */
    @SerializedName("knowledgePointShowName")
    public String knowledgePointShowName;

    /***
     * 课程Id
     */
    @SerializedName("lessonId")
    public String lessonId;

    /***
     * 课程名称
     */
    @SerializedName("lessonName")
    public String lessonName;

    /***
     * 推荐试卷推荐介绍
     */
    @SerializedName("recommendDesc")
    public String recommendDesc;

    /***
     * 课程掌握程度
     */
    @SerializedName("lessonLearnLevel")
    public KnowledgeTreeNodeLearnInfo lessonLearnLevel;

    /***
     * 知识点掌握程度
     */
    @SerializedName("knowledgePointLearnLevel")
    public KnowledgeTreeNodeLearnInfo knowledgePointLearnLevel;

    /***
     * 推荐题目数
     */
    @SerializedName("recommendQuestionNum")
    public int recommendQuestionNum;

    /***
     * 该知识点下的卡片数
     */
    @SerializedName("knowledgeCardCount")
    public int knowledgeCardCount;

    /***
     * 该知识点下的视频数
     */
    @SerializedName("videoCount")
    public int videoCount;

}
