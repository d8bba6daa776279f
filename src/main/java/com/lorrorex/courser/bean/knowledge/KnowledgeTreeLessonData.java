/*
 * Wraps a list of KnowledgeLessonNameBean as the BaseDataV2 payload.
 */
package com.lorrorex.courser.bean.knowledge;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class KnowledgeTreeLessonData extends BaseDataV2<List<KnowledgeLessonNameBean>> {
}
