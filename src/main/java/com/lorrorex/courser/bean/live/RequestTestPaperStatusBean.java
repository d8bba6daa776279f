/*
 * Three public string fields, each serialized under its annotated key; Gson's default settings
 * omit any left null.
 */
package com.lorrorex.courser.bean.live;

import com.google.gson.annotations.SerializedName;

/**
 * 查询测试卷状态
 * 请求字段
 */
public class RequestTestPaperStatusBean {
    @SerializedName("liveRoomId")
    public String liveRoomId;
    @SerializedName("subClassId")
    public String subClassId;
    @SerializedName("lessonType")
    public String lessonType;
}
