/*
 * Request body for sending a message, written to JSON under the keys given in @SerializedName.
 * With Gson's default settings, null fields such as an unset badge are left out, while unset int
 * and long fields are sent as 0.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.LXIMColorFont;

/**
 * @Description 发送消息所用的body
 */
public class SendMsgPostBody {
    @SerializedName("msg")
    public String msg;

    @SerializedName("videoId")
    public long videoId;

    @SerializedName("showTime")
    public long showTime;

    @SerializedName("type")
    public int type;

    @SerializedName("colorFont")
    public LXIMColorFont colorFont;

    @SerializedName("level")
    public int level;

    @SerializedName("badge")
    public String badge;

    @SerializedName("lessonId")
    public String lessonId;

    @SerializedName("componentId")
    public String componentId;

    @SerializedName("levelName")
    public String levelName;

    @SerializedName("lessonScene")
    public int lessonScene;
}
