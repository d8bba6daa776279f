package com.lorrorex.courser.bean.knowledge;

import com.lorrorex.base.bean.BaseDataV2;

/**
 * 知识图掌握情况
 */
public class knowledgeTreeLessonGraspData extends BaseDataV2<knowledgeTreeLessonGraspBean> {


}
