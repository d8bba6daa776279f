package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.GradeShowListBean;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class RegisterGuideNewGrades extends BaseDataV2<RegisterGuideNewGrades.DataBean> {
    private long systemTime;
    private List<RegisterGuideGradeList> data;
    private boolean succeed;
    public List<GoodsInformation> rpbd;

    public long getSystemTime() {
        return systemTime;
    }

    public List<RegisterGuideGradeList> getData() {
        return data;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public static class RegisterGuideGradeList {
        public int labelId;
        public String labelName;
        public int order;
        public List<GradeShowListBean> gradeShowList;
    }

    public static class DataBean {
    }
}
