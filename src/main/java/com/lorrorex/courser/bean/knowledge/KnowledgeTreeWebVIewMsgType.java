package com.lorrorex.courser.bean.knowledge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 知识图列表点击以及回退事件
 */

@Retention(RetentionPolicy.CLASS)
public @interface KnowledgeTreeWebVIewMsgType {
    /***
     * 知识图中回退
     */
    String KNOWLEDGE_MAP_BACK = "KNOWLEDGE_MAP_BACK";

    /***
     * 播放知识点视频
     */
    String KNOWLEDGE_VIDEO_PLAY = "KNOWLEDGE_VIDEO_PLAY";

    /***
     * 知识图谱掌握完成
     */
    String KNOWLEDGE_MAP_FINISH = "KNOWLEDGE_MAP_FINISH";
}
