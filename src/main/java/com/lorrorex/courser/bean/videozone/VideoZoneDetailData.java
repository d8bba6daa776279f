/*
 * Types the video detail response. BaseDataV2 carries a Data body of the video's counters, flags,
 * names and classification lists. Data.collectionInfo points to a CollectionInfo that lists
 * sibling sub-videos as ChooseVideoZoneBean entries next to a video count. All fields are public
 * and set directly, with no accessors or checks.
 */
package com.lorrorex.courser.bean.videozone;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * Description:视频详情
 */

public class VideoZoneDetailData extends BaseDataV2<VideoZoneDetailData.Data> {

    public class Data {

        /**
         * collectionInfo : {"subVideos":[{"id":"000000582124d2c2ffd62de3b69d253048af9f2adbf49f251067f6e63d98ffdb8c7531e363ac9f0f","name":"Java学习心得","play":false},{"id":"000000582124d2c2ffd62de3b69d253000000f7b7718bf82345d89b45ac7e8eef4","name":"Java学习心得","play":false},{"id":"000000582124d2c2ffd62de3b69d2530489d6b1f2cf3c0e6e9a0ee949a74ea9e6","name":"Java学习心得","play":false},{"id":"000000582124d2c2ffd62de3b69d25306df6f86cd5b8b7d8022ed63cbbf7e0fe4a","name":"Java学习心得","play":false},{"id":"000000582124d2c2ffd62de3b69d2530be47bd9402787d35eca20cd13c9288dc03","name":"Java学习心得","play":false},{"id":"000000582124d2c2ffd62de3b69d253074f80752a11bb364c2a943b9e57cecca1c","name":"Java学习心得","play":false}],"videos":12}
         * collections : 164
         * classifies : ["STUDY_METHOD","LIFE_KNOWLEDGE"]
         * classifyNames : ["学习方法","生活知识"]
         * type : single
         * cover : string
         * duration : 13817320
         * videoId : 0
         * createTime : 1492579310222
         * praises : 59
         * videoManageId : 000000582124d2c2ffd62de3b69d2530122b7e39c27d135d985d8ba8d0d6e2175a
         * havePraise: true 是否点赞
         * name : 哈佛大学共通词语100段摘记-学习方法-反转
         * plays : 144
         * haveCollection : false
         */


        public CollectionInfo collectionInfo;
        public long duration;
        public long videoId;
        /**
         * Absent from the sample payload above, so it stays 0 whenever a response omits it.
         */
        public int playSecond;
        public boolean havePraise;
        public int praises;
        public int plays;
        public String name;
        public String type;
        public String cover;
        /**
         * Declared as a String although the sample shows a number, so callers must parse it before
         * doing any time arithmetic.
         */
        public String createTime;
        public boolean haveCollection;
        public int collections;
        public String videoManageId;
        /**
         * In the sample, classifies holds codes such as STUDY_METHOD, and classifyNames holds the
         * matching display names at the same index, so the two lists are read in parallel.
         */
        public List<String> classifies;
        public List<String> classifyNames;

    }

    /**
     * Nested in VideoZoneDetailData rather than in Data and not static, so creating one by hand
     * takes an outer VideoZoneDetailData instance.
     */
    public class CollectionInfo {
        /**
         * subVideos : [{"id":"000000582124d2c2ffd62de3b69d253048af9f2adbf49f251067f6e63d98ffdb8c7531e363ac9f0f","name":"Java学习心得","play":false},{"id":"000000582124d2c2ffd62de3b69d253000000f7b7718bf82345d89b45ac7e8eef4","name":"Java学习心得","play":false},{"id":"000000582124d2c2ffd62de3b69d2530489d6b1f2cf3c0e6e9a0ee949a74ea9e6","name":"Java学习心得","play":false},{"id":"000000582124d2c2ffd62de3b69d25306df6f86cd5b8b7d8022ed63cbbf7e0fe4a","name":"Java学习心得","play":false},{"id":"000000582124d2c2ffd62de3b69d2530be47bd9402787d35eca20cd13c9288dc03","name":"Java学习心得","play":false},{"id":"000000582124d2c2ffd62de3b69d253074f80752a11bb364c2a943b9e57cecca1c","name":"Java学习心得","play":false}]
         * videos : 12
         */


        public List<ChooseVideoZoneBean> subVideos;
        /**
         * Not derived from subVideos: the sample lists six subVideos with videos set to 12, so
         * subVideos.size() is not the total.
         */
        public int videos;


    }
}
