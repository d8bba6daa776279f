package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.my.adapter.CourseContinueAdapter;
import java.util.List;

public class CourseContinueBean extends BaseDataV2<CourseContinueAdapter.List<CourseContinueBean.DataBean.CotBean>> {
    private boolean succeed;
    private DataBean data;
    private long systemTime;
    private String errorMessage;

    public boolean isSucceed() {
        return succeed;
    }

    public DataBean getData() {
        return data;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static class DataBean {
        private List<DataBean.CotBean> content;

        public List<DataBean.CotBean> getContent() {
            return content;
        }

        public static class CotBean {
        }
    }
}
