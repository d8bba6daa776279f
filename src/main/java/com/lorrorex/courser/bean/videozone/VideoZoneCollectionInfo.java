package com.lorrorex.courser.bean.videozone;

/**
 * Description:合集信息
 */
public class VideoZoneCollectionInfo {
    /**
     * 视频收藏总数
     */
    public int collectionTotal;
    /**
     * 播放总数
     */
    public int playTotal;
    /**
     * 视频个数
     */
    public int videos;
}
