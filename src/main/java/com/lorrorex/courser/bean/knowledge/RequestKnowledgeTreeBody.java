package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 请求知识图数据
 */
public class RequestKnowledgeTreeBody {

    /***
     * 商品Id
     */
    @SerializedName("goodsId")
    public String goodsId;

    /***
     * 课节id列表
     */
    @SerializedName("lessonIds")
    public List<String> lessonIds;
}
