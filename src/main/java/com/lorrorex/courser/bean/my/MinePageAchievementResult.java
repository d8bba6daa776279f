/*
 * Wraps in BaseDataV2 a double for total study hours and an int credit point value.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;

public class MinePageAchievementResult extends BaseDataV2<MinePageAchievementResult.MinePageAchievementBean> {

    public static class MinePageAchievementBean {
        public double totalStudyHours;
        public int creditPoint;
    }
}
