/*
 * Subclass of BaseDataV2 typed with a list of LessonListBean, adding no members.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class StudyHistoryResponse extends BaseDataV2<List<LessonListBean>> {
}
