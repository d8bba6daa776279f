/*
 * Holds the lesson-level recommendation card: the lesson, a description, the recommended paper,
 * the last paper taken, the lesson's mastery detail and a question count. Gson fills each field
 * from the JSON key named in its annotation.
 */
package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;

/**
 * A missing key leaves the strings and lessonLearnLevel null and recommendQuestionNum at 0, so 0
 * can mean either an absent value or a real zero.
 */
public class KnowledgeLessonPromoteBean {

    /***
     * 知识推荐学习卡Id
     */
    @SerializedName("knowledgeLearnId")
    public String knowledgeLearnId;

    /***
     * 课节Id
     */
    @SerializedName("lessonId")
    public String lessonId;

    /***
     * 课节名称
     */
    @SerializedName("lessonName")
    public String lessonName;

    /***
     * 推荐试卷推荐介绍
     */
    @SerializedName("recommendDesc")
    public String recommendDesc;

    /***
     * 推荐试卷地址
     */
    @SerializedName("recommendPaperUrl")
    public String recommendPaperUrl;

    /***
     * 上次的试卷Id
     */
    @SerializedName("lastTestPaperId")
    public String lastTestPaperId;

    /***
     * 上次的试卷地址
     */
    @SerializedName("lastPaperUrl")
    public String lastPaperUrl;

    /***
     * 课节掌握程度
     */
    @SerializedName("lessonLearnLevel")
    public KnowledgeTreeNodeLearnInfo lessonLearnLevel;

    /***
     * 推荐题目数
     */
    @SerializedName("recommendQuestionNum")
    public int recommendQuestionNum;

}
