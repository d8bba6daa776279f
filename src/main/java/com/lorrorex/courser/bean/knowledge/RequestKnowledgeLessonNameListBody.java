package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;

/**
 * 获取知识图末游班级数据
 * **/

public class RequestKnowledgeLessonNameListBody {

    /***
     * 商品Id
     */
    @SerializedName("goodsId")
    public String goodsId;

    /***
     * 课节Id
     */
    @SerializedName("lessonId")
    public String lessonId;

    /***
     * 章节Id
     */
    @SerializedName("chapterId")
    public String chapterId;

    /***
     * 班级Id
     */
    @SerializedName("classId")
    public String classId;
}
