/*
 * Types a paged video zone list response. BaseDataV2 wraps a VideoZoneMainListBody whose content
 * holds one page of VideoZoneMainListBean items, next to the page number, page count, total item
 * count and page size, each tied to its JSON key with SerializedName.
 */
package com.lorrorex.courser.bean.videozone;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class VideoZoneMainListData extends BaseDataV2<VideoZoneMainListData.VideoZoneMainListBody> {
    /**
     * Static, so it can be created without an outer VideoZoneMainListData instance.
     */
    public static class VideoZoneMainListBody {

        /**
         * content : [{"haveCollections":false,"valid":"TRUE","duration":1000000000,"inCollection":false,"cover":"cover","plays":3334,"show":true,"collectionInfo":{"videos":10,"playTotal":40,"collectionTotal":30},"collections":5334,"advertInfo":{"advertType":"advert_goods","jumpSchema":"string","teacherNames":["string"],"lessonNum":16,"mallPrice":399,"originalPrice":499,"goodsId":14599,"effectiveEndTime":1492826589023,"effectiveStartTime":1492740190023},"videoManageId":"000000582124d2c2ffd62de3b69d2530","type":"advert","classifies":["STUDY_METHOD","LIFE_KNOWLEDGE"],"name":"string","valid":"TRUE","classifyNames":["学习方法","生活知识"]}]
         * currentNumber : 0
         * totalPages : 0
         * totalElements : 0
         * pageSize : 10
         */


        @SerializedName("content")
        public List<VideoZoneMainListBean> content;
        /**
         * In the sample every counter is 0 while pageSize is 10, so pageSize alone does not mean
         * the page has items; check content instead.
         */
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
