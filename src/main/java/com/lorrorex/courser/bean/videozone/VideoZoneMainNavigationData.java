/*
 * Types the main page navigation response as a BaseDataV2 list of entries, each with an id, a name
 * and a hasRecommend flag.
 */
package com.lorrorex.courser.bean.videozone;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * description:主页导航栏
 */
public class VideoZoneMainNavigationData extends BaseDataV2<List<VideoZoneMainNavigationData.VideoZoneMainNavigationBean>> {


    public class VideoZoneMainNavigationBean {

        /**
         * hasRecommend : true
         * id : string
         * name : string
         */

        public boolean hasRecommend;
        public String id;
        public String name;
    }
}
