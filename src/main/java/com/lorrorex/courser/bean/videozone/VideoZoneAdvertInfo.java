package com.lorrorex.courser.bean.videozone;

import java.util.List;

/**
 * Description:广告信息
 */
public class VideoZoneAdvertInfo {
    /**
     * 广告类型
     */
    @VideoZoneAdvertType
    public String advertType;

    /**
     * 跳转链接
     */
    public String jumpSchema;
    /**
     * 教师名字列表
     */
    public List<String> teacherNames;
    /**
     * 课时数
     */
    public int lessonNum;
    /**
     * 商城价
     */
    public int mallPrice;
    /**
     * 原价
     */
    public int originalPrice;
    /**
     * 商品Id
     */
    public long goodsId;
    /**
     * 有效开始时间
     */
    public long effectiveStartTime;
    /**
     * 有效结束时间
     */
    public long effectiveEndTime;
}
