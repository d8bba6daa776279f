package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;

/**
 * 获取知识图谱节点的父节点课节数据
 **/
public class KnowledgeLessonNameBean {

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
     * 班级显示码
     */
    @SerializedName("showCode")
    public String showCode;

    /***
     * 章
     */
    @SerializedName("chapterId")
    public String chapterId;

    /***
     * 显示数据item有无选中效果
     */
    public boolean hasSelect = false;

    /***
     * 显示数据item位置
     */
    public int position;

    /***
     * 星云点亮到第几星以后的值
     */
    @SerializedName("lightPoints")
    public int lightPoints;

    /***
     * 星云的总数
     */
    @SerializedName("totalPoints")
    public int totalPoints;

    /***
     * 星云点亮程度显示
     */
    @SerializedName("learnLevelDetail")
    public KnowledgeTreeNodeLearnInfo learnLevelDetail;

    /***
     * 班级Id
     */
    @SerializedName("classId")
    public long classId;

}
