package com.lorrorex.courser.bean.videozone;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:广告对象类型
 */
@Retention(RetentionPolicy.CLASS)
public @interface VideoZoneAdvertTargetType {
    /**
     * 单视频
     */
    String SINGLE = "single";
    /**
     * 合集
     */
    String COLLECTION = "collection";
    /**
     * 广告
     */
    String ADVERT = "advert";
}
