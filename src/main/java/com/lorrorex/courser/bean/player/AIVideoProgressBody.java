/*
 * Gson-mapped video progress report. It holds a report token, the current play time, the link and
 * link-component IDs, a play serial number, the lesson, goods and class IDs, and a goods serial
 * number string, plus a list of played ranges.
 */
package com.lorrorex.courser.bean.player;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AIVideoProgressBody {

    /**
     * reportToken : 签名信息
     * reportTime : 上报当前的播放时间
     * linkId : 链ID
     * linkComponentId : 链组件ID
     * playSerialNum : 视频片段播放的序号
     * lessonId : 课程ID
     * goodsId : 商品ID
     * classId : 公群课程ID
     * goodsSerialNumber : 章序号/考纲序号
     * learnRangeSet : [{"playRangeStart":"视频播放小节开始时间","playRangeEnd":"视频播放小节结束时间"}]
     */

    @SerializedName("reportToken")
    public String reportToken;
    @SerializedName("reportTime")
    public long reportTime;
    @SerializedName("linkId")
    public String linkId;
    @SerializedName("linkComponentId")
    public String linkComponentId;
    @SerializedName("playSerialNum")
    public long playSerialNum;
    @SerializedName("lessonId")
    public long lessonId;
    @SerializedName("goodsId")
    public long goodsId;
    @SerializedName("classId")
    public long classId;
    @SerializedName("goodsSerialNumber")
    public String goodsSerialNumber;

    /**
     * Each entry marks one played span of the video. With several entries, a single report can
     * cover spans that are not contiguous.
     */
    @SerializedName("learnRangeSet")
    public List<LearnRangeSet> learnRangeSet;



    /**
     * Both bounds are primitive longs, so an unset bound holds 0 and Gson writes it as 0 instead
     * of leaving it out.
     */
    public static class LearnRangeSet {
        /**
         * playRangeStart : 视频播放小节开始时间
         * playRangeEnd : 视频播放小节结束时间
         */

        @SerializedName("playRangeStart")
        public long playRangeStart;
        @SerializedName("playRangeEnd")
        public long playRangeEnd;
    }
}
