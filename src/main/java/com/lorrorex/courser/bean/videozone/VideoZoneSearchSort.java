package com.lorrorex.courser.bean.videozone;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:搜索排序方式
 */
@Retention(RetentionPolicy.CLASS)
public @interface VideoZoneSearchSort {
    /**
     * 播放排序
     */
    String PLAY = "play";
    /**
     * 收藏排序
     */
    String COLLECTION = "collection";
    /**
     * 点赞排序
     */
    String PRAISE = "praise";
    /**
     * 评论排序
     */
    String COMMENT = "comment";
}
