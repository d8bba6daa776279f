/*
 * Subclass of BaseDataV2 typed with a list of DataBean, each holding a subjectName string and a
 * subjectCode string.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class StudyRecordSubjectBean extends BaseDataV2<List<StudyRecordSubjectBean.DataBean>> {

    public static class DataBean {
        public String subjectName;
        public String subjectCode;
    }
}
