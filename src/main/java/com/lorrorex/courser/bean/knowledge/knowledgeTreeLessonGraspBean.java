/*
 * Describes a lesson's mastery summary: completion flags, availability flags, a count of
 * unmastered points and a list of color and text pairs. All scalar fields are primitives, so a
 * missing key reads as false or 0 and cannot be told apart from a value the server sent.
 */
package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class knowledgeTreeLessonGraspBean {

    /***
     * 完全掌握知识点
     */
    @SerializedName("finishKnowledgePointTest")
    public boolean finishKnowledgePointTest;

    /***
     * 完全掌握知识图谱
     */
    @SerializedName("finishLesson")
    public boolean finishLesson;

    /***
     * 待加强知识点文字
     */
    @SerializedName("colorInfos")
    public List<KnowledgeColorInfo> colorInfos;

    /***
     * 是否存在知识图
     */
    @SerializedName("hasKnowledgePoint")
    public boolean hasKnowledgePoint;

    /***
     * 是否有AI卡
     */
    @SerializedName("isAiVod")
    public boolean isAiVod;

    /***
     * 是否鉴权
     */
    @SerializedName("lessonAuth")
    public boolean lessonAuth;

    /***
     * 直播结束
     */
    @SerializedName("lessonLiveEnd")
    public boolean lessonLiveEnd;

    /***
     * 未掌握个数
     */
    @SerializedName("unMasterCount")
    public int unMasterCount;


    /**
     * Holds one color and text pair. color stays a plain string, as in the #FFFFFF sample, and
     * nothing here parses it.
     */
    public static class KnowledgeColorInfo {

        /**
         * color : #FFFFFF
         * text : 薄弱
         */
        @SerializedName("color")
        public String color;

        @SerializedName("text")
        public String text;
    }
}
