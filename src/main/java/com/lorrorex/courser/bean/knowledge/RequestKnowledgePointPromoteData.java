package com.lorrorex.courser.bean.knowledge;

import com.lorrorex.base.bean.BaseDataV2;

/**
 * 请求点击某个知识点数据
 * **/

public class RequestKnowledgePointPromoteData extends BaseDataV2<KnowledgePointPromoteBean> {
}
