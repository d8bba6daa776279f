/*
 * Gson-mapped payload with the class, goods and lesson IDs as longs and the lesson type and
 * courseware ID as strings, each stored under the JSON key named in its annotation.
 */
package com.lorrorex.courser.bean.player;

import com.google.gson.annotations.SerializedName;

public class AICourseDetailRequestBody {
    /**
     * classId : 公群课程ID
     * goodsId : 商品ID
     * lessonId : 课程ID
     * lessonType : 课程类型
     * coursewareId ：课件ID
     */

    @SerializedName("classId")
    public long classId;
    @SerializedName("goodsId")
    public long goodsId;
    @SerializedName("lessonId")
    public long lessonId;
    @SerializedName("lessonType")
    public String lessonType;
    @SerializedName("coursewareId")
    public String coursewareId;
}
