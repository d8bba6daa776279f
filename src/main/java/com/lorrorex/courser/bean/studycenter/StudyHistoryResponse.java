package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class StudyHistoryResponse extends BaseDataV2<List<LessonListBean>> {
    private boolean succeed;
    private String errorMessage;

    public boolean isSucceed() {
        return succeed;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static class DataBean {

        // TODO-GEN method size static=False args=[] ret=None
    }
}
