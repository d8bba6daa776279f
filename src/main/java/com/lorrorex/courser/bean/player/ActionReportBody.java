/*
 * Gson-mapped payload that reports one action type string for a class, goods item and lesson, each
 * identified by a long ID.
 */
package com.lorrorex.courser.bean.player;

import com.google.gson.annotations.SerializedName;

public class ActionReportBody {
    /**
     * classId : 公群课程ID
     * goodsId : 商品ID
     * lessonId : 课程ID
     * actionType : 行为类型
     */

    @SerializedName("classId")
    public long classId;
    @SerializedName("goodsId")
    public long goodsId;
    @SerializedName("lessonId")
    public long lessonId;
    @SerializedName("actionType")
    public String actionType;
}
