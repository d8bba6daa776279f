package com.lorrorex.courser.bean.studycenter;

import StudyHistoryResponse;
import com.lorrorex.base.bean.BaseDataV2;

public class StudyHistoryResponse extends BaseDataV2<StudyHistoryResponse.DataBean> {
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
