package com.lorrorex.courser.bean.videozone;

import com.google.gson.annotations.SerializedName;

/**
 * Description:广告
 */
public class VideoZoneAdvertisingBean {
    /**
     * 对象ID
     */
    @SerializedName(value = "videoManageId")
    public String id;
    /**
     * 封面
     */
    public String cover;
    /**
     * 名称
     */
    public String name;
    /**
     * 广告对象类型
     */
    @VideoZoneAdvertTargetType
    public String type;
    /**
     * 广告信息
     */
    public VideoZoneAdvertInfo advertInfo;
}
