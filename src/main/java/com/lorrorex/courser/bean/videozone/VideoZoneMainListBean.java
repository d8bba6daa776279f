/*
 * Describes one item of the video zone main list in public fields: video statistics, flags,
 * classification lists, and nested advertInfo and collectionInfo objects. The JSON key
 * videoManageId maps to id. The valid and type strings carry the VideoValid and
 * VideoZoneAdvertTargetType annotations, which hold the expected constant strings but enforce
 * nothing at runtime.
 */
package com.lorrorex.courser.bean.videozone;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoZoneMainListBean {
    /**
     * 是否有合集
     */
    public boolean haveCollections;
    /**
     * 是否合法
     */
    @VideoValid
    public String valid;
    /**
     * 视频时长
     */
    public int duration;
    /**
     * 是否在合集内
     */
    public boolean inCollection;
    /**
     * 封面
     */
    public String cover;
    /**
     * 播放数
     */
    public int plays;
    /**
     * 收藏数
     */
    public int collections;
    /**
     * 是否显示
     */
    public boolean show;
    /**
     * Id
     */
    @SerializedName(value = "videoManageId")
    public String id;
    /**
     * 类型
     */
    @VideoZoneAdvertTargetType
    public String type;
    /**
     * 分类标识
     */
    public List<String> classifies;
    /**
     * 分类名称
     */
    public List<String> classifyNames;
    /**
     * 名称
     */
    public String name;
    /***
     * 广告
     */
    public VideoZoneAdvertInfo advertInfo;
    /**
     * 合集
     */
    public VideoZoneCollectionInfo collectionInfo;


}
