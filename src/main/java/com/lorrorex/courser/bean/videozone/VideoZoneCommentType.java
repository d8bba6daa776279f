package com.lorrorex.courser.bean.videozone;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:评论类型
 */
@Retention(RetentionPolicy.CLASS)
public @interface VideoZoneCommentType {
    /**
     * 评论
     */
    String COMMENT = "comment";
    /**
     * 回复
     */
    String REPLY = "reply";
}
