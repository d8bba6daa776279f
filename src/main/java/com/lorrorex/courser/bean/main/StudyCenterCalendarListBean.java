/*
 * Parses the study-center calendar response, a list of daily live lessons, and adds the checks and
 * view helpers a list screen needs. isSuccess narrows BaseData's verdict by also requiring a
 * non-empty lesson list in which every schedule date passes a minimum. RpbdBean.getDailyLiveList
 * copies the shared bulletScreenUrl into each lesson on every call, so lessons read through it
 * carry that URL. Each lesson then maps its liveStatus and lessonType to a button drawable, a text
 * color and a label, and all three follow the same case split.
 */
package com.lorrorex.courser.bean.main;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StudyCenterCalendarListBean extends BaseData {
    public RpbdBean rpbd;

    /**
     * 判断是否成功，除判断code跟状态外，还有判断数组是否有值
     */
    @Override
    public boolean isSuccess() {

        // Starts from the parent's verdict; the checks below can only turn true into false, never
        // the reverse.
        boolean isSuccess = super.isSuccess();
        // Reads the private field directly rather than through getDailyLiveList, so danmuIndexUrl
        // is not filled here, and a null or empty list yields false instead of an empty list.
        isSuccess = isSuccess && rpbd != null && rpbd.dailyLiveList != null && rpbd.dailyLiveList.size() > 0;
        if (isSuccess) {
            for (RpbdBean.DailyLiveListBean dailyLiveListBean : rpbd.dailyLiveList) {
                // One entry below 1000 fails the whole response: dates [5000, 999, 8000] fail at
                // 999, and the loop stops without checking 8000.
                if (dailyLiveListBean.scheduleDate < 1000) {//上课日期时间戳无效时视为失败
                    isSuccess = false;
                    break;
                }
            }
        }

        return isSuccess;
    }

    public static class RpbdBean {
        public String bulletScreenUrl;//弹幕地址
        private List<DailyLiveListBean> dailyLiveList;

        /**
         * Writes bulletScreenUrl into every lesson each time it is called, overwriting any
         * danmuIndexUrl set earlier. A non-empty list comes back as the same reference the bean
         * holds; a null or empty one yields a fresh ArrayList, so adding to that result never
         * changes the bean.
         */
        public List<DailyLiveListBean> getDailyLiveList() {
            if (dailyLiveList != null && dailyLiveList.size() > 0) {
                for (DailyLiveListBean dailyLiveListBean : dailyLiveList) {
                    dailyLiveListBean.danmuIndexUrl = bulletScreenUrl;
                }
                return dailyLiveList;
            }
            return new ArrayList<>();
        }

        public static class DailyLiveListBean {
            public int liveCount;//共几小节
            public int lessonPlanStatus;
            public String lessonName;//课节名称
            public String danmuIndexUrl;//弹幕地址
            public long liveEndTime;//结束时间
            public long liveStartTime;//开始时间
            public int liveStatus;//课节直播状态(1-未开始 2-直播中 其它-已结束)
            public long lessonId;//课程id
            public long classId;//班次id
            public long goodsId;
            public long scheduleDate;//上课日期(时间戳)
            public String lessonType;//课节类型，点播课为vod
            public List<String> subjectsName = new ArrayList<>();//科目名称
            public boolean isToday;//是否当天
            public List<TeacherBases> teacherBases;//多个老师信息
            public List<String> teachersName;//老师名称

            /**
             * Joins the two timestamps, each formatted by
             * DateTimeUtils.getCurrentTimeStrHourMinute, with a spaced hyphen between start and
             * end.
             */
            public String getTimeText() {
                return DateTimeUtils.getCurrentTimeStrHourMinute(liveStartTime) + " - " + DateTimeUtils.getCurrentTimeStrHourMinute(liveEndTime);
            }

            /**
             * Appends each name plus four spaces, then trim drops the trailing run, so [A, B]
             * gives "A    B"; a null element appears as the text null, and a null or empty list
             * gives an empty string.
             */
            public String getTeacherName() {
                if (teachersName != null && teachersName.size() > 0) {
                    String teacherName = "";
                    for (String name : teachersName) {
                        teacherName += name + "    ";
                    }
                    return teacherName.trim();
                }
                return "";
            }

            /**
             * Statuses 1 and 2 pick fixed drawables; any other status uses the status-2 drawable
             * for vod lessons and the status-1 drawable otherwise, and lessonType must be non-null
             * in that branch because equals is called on it.
             */
            public Drawable getButtonBackground(Context context) {
                switch (liveStatus) {
                    case 1:
                        return AppRes.getDrawable(R.drawable.shape_cdcdcd_radio_stroke_x32);//边框
                    case 2:
                        return AppRes.getDrawable(R.drawable.btn_blue_radio_x32_selector);
                    default:
                        if (lessonType.equals("vod")) {
                            return AppRes.getDrawable(R.drawable.btn_blue_radio_x32_selector);
                        }
                        return AppRes.getDrawable(R.drawable.shape_cdcdcd_radio_stroke_x32);//边框
                }
            }


            /**
             * Colors mirror getButtonBackground: a vod lesson outside statuses 1 and 2 gets the
             * status-2 color, and any other lesson there gets the status-1 color.
             */
            public int getTextColor(Context context) {
                switch (liveStatus) {
                    case 1:
                        return AppRes.getColor(R.color.cl_ff999999);
                    case 2:
                        return AppRes.getColor(R.color.cl_ff0082fe);
                    default:
                        if (lessonType.equals("vod")) {
                            return AppRes.getColor(R.color.cl_ff0082fe);
                        }
                        return AppRes.getColor(R.color.cl_ff999999);
                }
            }

            /**
             * A lesson with liveStatus 3 and lessonType vod returns the replay label; the same
             * lesson with any other type returns the ended label.
             */
            public String getButtonText() {
                switch (liveStatus) {
                    case 1:
                        return "未开始";
                    case 2:
                        return "直播中";
                    default:
                        if (lessonType.equals("vod")) {
                            return "看回放";
                        }
                        return "已结束";
                }


            }

        }
    }

    /**
     * Plain holder for one entry of teacherBases; no method in this class reads these fields, and
     * getTeacherName uses teachersName instead.
     */
    public static class TeacherBases {
        public long tid;
        public String tafr;
        public String tnme;//教师名称
        public String hvcf;
        public String tion;
        public String taqft;
    }
}
