package com.lorrorex.courser.bean.knowledge;

import com.lorrorex.base.bean.BaseDataV2;

/**
 * 今日推荐
 */
public class RequestKnowledgeLessonPromoteData extends BaseDataV2<KnowledgeLessonPromoteBean> {

}
