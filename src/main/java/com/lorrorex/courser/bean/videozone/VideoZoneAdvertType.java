package com.lorrorex.courser.bean.videozone;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:广告类型
 */
@Retention(RetentionPolicy.CLASS)
public @interface VideoZoneAdvertType {
    /**
     * 普通广告
     */
    String ADVERT = "advert";
    /**
     * 商品广告
     */
    String GOODS = "advert_goods";
}
