/*
 * Wraps a list of chapter path entries, each an AICourseLearningPathBean, as the typed payload of
 * BaseDataV2. The list is null if absent.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class AIUserLearnPathInfoResponse extends
        BaseDataV2<AIUserLearnPathInfoResponse.AIUserLearnPathInfoData> {
    public class AIUserLearnPathInfoData {
        public List<AICourseLearningPathBean> linkLearnBaseInfos;
    }
}
