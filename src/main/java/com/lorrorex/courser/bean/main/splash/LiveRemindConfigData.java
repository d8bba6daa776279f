/*
 * Carries the home-screen live-reminder settings result: one rpbd payload groups compliance and
 * trial-watch flags, texts for a renovation notice, and an optional grade-change popup.
 */
package com.lorrorex.courser.bean.main.splash;

import com.lorrorex.base.bean.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * comment:首页 直播推送提醒设置 数据结果
 *
 */
public class LiveRemindConfigData extends BaseData implements Serializable {


    public Rpbd rpbd;

    /**
     * A non-static inner class, so each Rpbd is tied to an enclosing LiveRemindConfigData, unlike
     * GradeReviseDTO, which stands alone.
     */
    public class Rpbd implements Serializable {
        /**
         * 是否弹出直播合规文案
         */
        public boolean liveCompliance;
        /**
         * 体验课时长
         */
        public long watchTimeCheckDuration;
        /**
         * 是否弹出体验课时长
         */
        public boolean watchTimeCheck;
        public String txOneClickLogin;


        public boolean isJumpDetail;
        public String jumpDetailBtn;
        public boolean isRenovationShow;
        public String renovationTitle;
        public String renovationContent;
        public String renovationDetailTitle;
        public String renovationCrowd;
        /**
         * Starts as an empty list, so an Rpbd built by its constructor yields an empty list rather
         * than null until something replaces it.
         */
        public List<String> renovationDetailContents = new ArrayList<>();
        public GradeReviseDTO gradeReviseDTO;//弹框信息

    }

    public static class GradeReviseDTO implements Serializable {
        public boolean watchGradeChangePopup;//是否显示弹框
        public int gradeId;//年级ID
        public String gradeName;// 年级名称
    }
}
