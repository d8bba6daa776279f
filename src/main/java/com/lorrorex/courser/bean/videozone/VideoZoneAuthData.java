/*
 * Types a BaseDataV2 response whose Data body carries a video URL, a time-to-live string, a file
 * size, a resource id, an integer mp4Path and an expiry time.
 */
package com.lorrorex.courser.bean.videozone;

import com.lorrorex.base.bean.BaseDataV2;

public class VideoZoneAuthData extends BaseDataV2<VideoZoneAuthData.Data> {

    public class Data {

        /**
         * videoUrl : xxx
         * timeToLive : xxxxxxxxxxxxxxxxxxxxx
         * fileSize : 1048576
         * resourceId : 123456
         * mp4Path : 123456
         * expireTime : 13123456454545
         */

        public String videoUrl;
        public String timeToLive;
        public long fileSize;
        public int resourceId;
        public int mp4Path;
        public long expireTime;



    }
}
