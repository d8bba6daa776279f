/*
 * Progress of one chapter in a lesson: its id, name, a status code with a display name beside it,
 * time used and time remaining, a percent from 0 to 100 and a learn time. All three times are long
 * values.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import com.google.gson.annotations.SerializedName;

public class AICourseSingleLearnProgressBean {
    @SerializedName("linkId")
    public String linkId;

    @SerializedName("linkName")
    public String linkName;

    //learning 学习中 unlock 暂未解锁，不可点击  finished 已完成
    @AICourseLinkStatus
    @SerializedName("linkLearnStatus")
    public String linkLearnStatus;

    @SerializedName("linkLearnStatusName")
    public String linkLearnStatusName;

    //用户学习此节点花费的总时长
    @SerializedName("useTime")
    public long useTime;

    //距结束的时间
    @SerializedName("toEndTime")
    public long toEndTime;

    //进度百分比 0-100
    @SerializedName("learnProgress")
    public int learnProgress;

    @SerializedName("learnTime")
    public long learnTime;
}
