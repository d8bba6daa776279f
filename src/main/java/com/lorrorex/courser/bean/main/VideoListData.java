/*
 * Wraps a paged video list reply: BaseDataV2 carries VideoZoneMainListBody, which holds page
 * counters and the content list of VideoZoneMainListBean items.
 */
package com.lorrorex.courser.bean.main;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListBean;

import java.util.List;

/**
 * @desc 主页内容 数据bean
 */

public class VideoListData extends BaseDataV2<VideoListData.VideoZoneMainListBody> {


    public static class VideoZoneMainListBody {
        /**
         * Each annotation repeats the field name as the JSON key, so renaming a Java field keeps
         * it bound to the same key.
         */
        @SerializedName("currentNumber")
        public int currentNumber;
        @SerializedName("pageSize")
        public int pageSize;
        @SerializedName("totalPages")
        public int totalPages;
        @SerializedName("totalElements")
        public int totalElements;
        /**
         * Null when absent; nothing checks its size against pageSize or totalElements.
         */
        @SerializedName("content")
        public List<VideoZoneMainListBean> content;
    }


}
