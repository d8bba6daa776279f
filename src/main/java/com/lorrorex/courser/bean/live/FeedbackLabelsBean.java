package com.lorrorex.courser.bean.live;

import FeedbackLabelsBean;
import com.lorrorex.base.bean.BaseDataV2;

public class FeedbackLabelsBean extends BaseDataV2<FeedbackLabelsBean.DataBean> {
    private String message;
    private boolean succeed;

    public String getMessage() {
        return message;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public static class DataBean {
        private String desc;
        private String code;

        public String getDesc() {
            return desc;
        }

        public String getCode() {
            return code;
        }
    }
}
