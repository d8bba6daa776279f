package com.lorrorex.courser.bean.studycenter;

import StudyRecordSubjectBean;
import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class StudyRecordSubjectBean extends BaseDataV2<StudyRecordSubjectBean.DataBean> {
    private boolean succeed;
    private List<Object> data;

    public boolean isSucceed() {
        return succeed;
    }

    public List<Object> getData() {
        return data;
    }

    public static class DataBean {
        public String subjectName;
        public String subjectCode;
    }
}
