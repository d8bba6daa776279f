/*
 * Groups six int live-mode codes, 1 to 6, as constants; CLASS retention keeps the annotation in
 * class files but hides it from runtime reflection.
 */
package com.lorrorex.courser.studycenter.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 直播模式
 */

@Retention(RetentionPolicy.CLASS)
public @interface LiveMode {
    int MODE_NORMAL = 1;//普通模式
    int MODE_NORMAL_VIDEO_CALL = 2;//普通视频连麦模式
    int MODE_SPLIT = 3;//分屏模式
    int MODE_SPLIT_VIDEO_CALL = 4;//分屏连麦模式
    int HAN_WU_SHI = 5;//寒武世
    int FULL_SCREEN = 6;//全屏

}
