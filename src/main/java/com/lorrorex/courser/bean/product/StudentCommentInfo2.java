package com.lorrorex.courser.bean.product;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class StudentCommentInfo2 extends BaseDataV2<StudentCommentInfo2.DataBean> {
    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }

    public static class DataBean {
        public int total;
        public List<PcatBean> pcat;
    }
}
