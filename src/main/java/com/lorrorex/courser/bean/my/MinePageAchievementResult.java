package com.lorrorex.courser.bean.my;

import MinePageAchievementResult;
import com.lorrorex.base.bean.BaseDataV2;

public class MinePageAchievementResult extends BaseDataV2<MinePageAchievementResult.DataBean> {
    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }

    public static class MinePageAchievementBean {
        public double totalStudyHours;
        public int creditPoint;
    }

    public static class DataBean {
    }
}
