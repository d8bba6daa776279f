package com.lorrorex.courser.bean.videozone;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description:视频合法性
 */
@Retention(RetentionPolicy.CLASS)
public @interface VideoValid {
    /**
     * 合法
     */
    String TRUE = "TRUE";
    /**
     * 非法
     */
    String FALSE = "FALSE";
}
