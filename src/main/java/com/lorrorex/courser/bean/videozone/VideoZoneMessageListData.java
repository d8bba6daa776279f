/*
 * Types the paged message list response. BaseDataV2 wraps a VideoZoneMessageListBody holding one
 * page of VideoZoneMessageListBean notices plus the page number, page count, total count and page
 * size, each bound to its JSON key by SerializedName, in the same layout as VideoZoneMainListData.
 */
package com.lorrorex.courser.bean.videozone;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class VideoZoneMessageListData extends BaseDataV2<VideoZoneMessageListData.VideoZoneMessageListBody> {
    /**
     * Static nested, so it can be instantiated on its own without an outer
     * VideoZoneMessageListData.
     */
    public static class VideoZoneMessageListBody {

        /**
         * content : [{"sendNoticeUserId":"string","sendNoticeUserIcon":"string","sendNoticeUserName":"string","videoId":"0","videoCover":"string","inCollection":false,"userId":"string","type":"string","replyNotice":{"replyId":"string","replyContent":"string","replyDelStatus":true,"sourceDelStatus":false,"sourceCommentI":"string","sourceCommentId":"string","sourceContent":"string"},"noticeTime":0}]
         * currentNumber : 0
         * totalPages : 0
         * totalElements : 0
         * pageSize : 10
         */

        @SerializedName("content")
        public List<VideoZoneMessageListBean> content;
        @SerializedName("currentNumber")
        public int currentNumber;
        @SerializedName("totalPages")
        public int totalPages;
        @SerializedName("totalElements")
        public int totalElements;
        @SerializedName("pageSize")
        public int pageSize;


    }
}
