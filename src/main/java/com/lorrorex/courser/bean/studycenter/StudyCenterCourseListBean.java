/*
 * Models the study center's paged course list and turns each course's raw status fields into the
 * button text, colours, time line and badges shown for it. isSuccess adds a non-null rpbd check to
 * the base result, RpbdBean holds the page of CotBean items, and each CotBean method reads only
 * its own fields plus the current clock. Most methods first split on courseType: 1 follows the
 * per-lesson path driven by lessonType, liveStatus and videoStatus, while other values use
 * course-wide counts. The Context parameters are used only to look up resources.
 */
package com.lorrorex.courser.bean.studycenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;

import java.util.ArrayList;
import java.util.List;

public class StudyCenterCourseListBean extends BaseData {
    public StudyCenterCourseListBean.RpbdBean rpbd;

    /**
     * Success also requires rpbd, so a caller that gets true can read rpbd without a null check,
     * and a good status with no rpbd reports failure.
     */
    @Override
    public boolean isSuccess() {
        return super.isSuccess() && rpbd != null;

    }

    public static class RpbdBean {
        /**
         * Starts as an empty list, so it is not null when the key is absent from the JSON.
         */
        public List<CotBean> cot = new ArrayList<StudyCenterCourseListBean.RpbdBean.CotBean>();
        public int cur;
        public int siz;
        public int tot;

        public static class CotBean {
            public List<TeacherInfosBean> teacherInfos;
            List<Long> teacherIds = new ArrayList<Long>();
            private long goodsId;
            private String goodsName = "";
            private int courseType;
            private int videoStatus;//播放状态  (demand=0 未学习 processing=1 进行中 complete=2 completed)
            private int liveStatus;//直播状态 (1 未开始，2 直播中，其他 已结束)
            private String lessonType = "";//(live:直播课节,vod:录播课节,both:多视频课节)
            private int finishLessonCount = 0;//完课数
            private long lessonId;
            private String goodsType = "";
            private long liveStartTime;
            private long liveEndTime;
            private int newOnlineLessonCount;//新增课次
            private int addLessonCount;//非新增课次，可以理解为更新
            private int presetLessonCount;//安排课次数
            private long fileDuration;//文件展示的时长
            private long validEndTime;
            private boolean isAiVod = false;
            private List<String> subjectNames = new ArrayList<String>();

            /**
             * Counts down only within the last week: with 3 days 5 hours left, integer division
             * gives 3, which is below 7, so the remaining-time text is used; with exactly 7 days
             * left, or with remain at or below 0, the absolute end time is shown.
             */
            private String getValidityString() {
                long remain = validEndTime - System.currentTimeMillis();
                if (remain > 0 && remain / (24 * 60 * 60 * 1000) < 7) {
                    //除以一天，小于七天才需要显示
                    return "有效期仅剩" + DateTimeUtils.getRemainTimeStr(remain);
                } else {
                    return "有效期至: " + DateTimeUtils.getTimeStrYerMonDatMinSec(validEndTime);
                }
            }


            /**
             * Every courseType other than 1 gets the 0082fe outline; courseType 1 gets it only
             * while liveStatus is 2 or videoStatus is 1, and the cdcdcd outline otherwise.
             * getButtonTextColro applies the same test, so change both together.
             */
            public Drawable getButtonBackground(Context context){
                if (courseType == 1) {
                    if (liveStatus == 2 || videoStatus == 1) {
                        return context.getResources().getDrawable(R.drawable.shape_0082fe_radio_stroke_x8);

                    } else {
                        return context.getResources().getDrawable(R.drawable.shape_cdcdcd_radio_stroke_x8);
                    }
                } else {
                    return context.getResources().getDrawable(R.drawable.shape_0082fe_radio_stroke_x8);
                }

            }

            /**
             * Returns cl_ff0082fe wherever getButtonBackground returns the 0082fe outline, and
             * cl_ff999999 otherwise.
             */
            public int getButtonTextColro(Context context){
                if (courseType == 1) {
                    if (liveStatus == 2 || videoStatus == 1) {
                        return context.getResources().getColor(R.color.cl_ff0082fe);
                    } else {
                        return context.getResources().getColor(R.color.cl_ff999999);
                    }
                } else {
                    return context.getResources().getColor(R.color.cl_ff0082fe);
                }
            }

            /**
             * A courseType 1 live lesson always gets cl_ff888888; every other case repeats
             * getValidityString's under-seven-days test, so the countdown text is drawn in
             * cl_fff6444b.
             */
            public int getTimeTextColor(Context context){
                if (courseType == 1&&lessonType.equals("live")) {
                    return context.getResources().getColor(R.color.cl_ff888888);
                } else {
                    long remain = validEndTime - System.currentTimeMillis();
                    if (remain > 0 && remain / (24 * 60 * 60 * 1000) < 7) {
                        return context.getResources().getColor(R.color.cl_fff6444b);
                    } else {
                        return context.getResources().getColor(R.color.cl_ff888888);
                    }
                }

            }


            /**
             * Only a courseType 1 live lesson shows its start and end, each formatted by a
             * different DateTimeUtils helper and joined by "-"; vod and both lessons show the
             * validity line.
             */
            public String getTimeText(){
               if(courseType==1&&lessonType.equals("live")){
                   return "直播时间: "+DateTimeUtils.getTimeStrYerMonDatMinSec(liveStartTime)+"-"+DateTimeUtils.getCurrentTimeStrHourMinute(liveEndTime);
               }else{
                   return  getValidityString();
               }

            }



            /**
             * True only for courseType 0 with a positive newOnlineLessonCount; a count of 3 yields
             * "新上线3".
             */
            public boolean hasNewCourse(){
                return !TextUtils.isEmpty(getNewCourseText());
            }

            /**
             * Same rule on addLessonCount with "已更新", so courseType 1 or any other non-zero type
             * never shows either badge.
             */
            public boolean hasUpdateCouse(){
                return !TextUtils.isEmpty(getUpdateCourseText());

            }

            public String getNewCourseText(){

                if (courseType==0&&newOnlineLessonCount > 0) {
                    //最新上线
                    return "新上线" + newOnlineLessonCount;
                }else {
                    return "";
                }


            }
            public String getUpdateCourseText(){

                if(courseType==0&&addLessonCount > 0){
                    //课次更新
                    return "已更新" + addLessonCount;
                }else{
                    return "";
                }
            }

            /**
             * At most three tnme values, each followed by two spaces, so teachers "A" and "B" give
             * "A  B  ".
             */
            public String getTeachersName() {
                String teachers = "";
                if (teacherInfos != null) {
                    int i = 0;
                    for (TeacherInfosBean teacher : teacherInfos) {
                        if (i < 3) {
                            teachers += teacher.tnme + "  ";
                            i++;
                        } else {
                            break;
                        }
                    }
                }
                return teachers;
            }

            /**
             * For courseType 1, only lessonType "live" uses liveStatus; "vod", "both" and any
             * other type fall to videoStatus. Codes outside the cases land in default, so
             * liveStatus 0 reads 已结束 and videoStatus 2 reads 已完成. Other course types show the
             * finished count, e.g. 已完课4.
             */
            public String  getButtonText(){
                if (courseType == 1) {
                    if (lessonType.equals("live")) {
                        //直播课
                        switch (liveStatus) {
                            case 1:
                                return "未开始";
                            case 2:
                                return "直播中";
                            default:
                                return "已结束";
                        }
                    } else {//陆播课
                        switch (videoStatus) {
                            case 0:
                                return"未学习";
                            case 1:
                                return"进行中";
                            default:
                                return"已完成";
                        }
                    }
                } else {
                    return "已完课" + finishLessonCount;
                }

            }

            public int getCourseType() {
                return courseType;
            }

            public long getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public long getLessonId() {
                return lessonId;
            }


            public boolean isAiVod() {
                return isAiVod;
            }

            /**
             * Only "vod" counts, so a courseType 1 "both" lesson shows no duration.
             */
            public boolean isShowVideoTime(){
                return courseType == 1&&lessonType.equals("vod");
            }


            /**
             * fileDuration 3725 gives 1 hour, 2 minutes, 5 seconds and "时长1:02:05"; 125 gives
             * "时长02:05" because the hour part is dropped below one hour. Minutes and seconds are
             * padded to two digits, hours are not.
             */
            public String getVideoTimeText(){

                if(isShowVideoTime()){
                    long hour=fileDuration/3600;
                    long minute=fileDuration%3600/60;
                    long second=fileDuration%60;
                    String hourText="";
                    String miniText;
                    String secondText;
                    if(hour<1){
                        hourText="";
                    }else{
                        hourText=hour+":";
                    }

                    if(minute<10){
                        miniText="0"+minute;
                    }else{
                        miniText=minute+"";
                    }
                    miniText=miniText+":";

                    if(second<10){
                        secondText="0"+second;
                    }else{
                        secondText=second+"";
                    }
                    return "时长"+hourText+miniText+secondText;

                }

                return "";

            }

            public static class TeacherInfosBean {

                public String tnme = "";
                public String tion = "";
                public long tid;
                public String tafr = "";


            }
        }
    }

    /**
     * The instance valueOf() returns the type string and differs from the static
     * Enum.valueOf(String) lookup; since each string equals its constant's name, name() and
     * valueOf() give the same text.
     */
    public enum CourseType {
        all("all"), unFinish("unFinish"), finish("finish");
        private String type;

        CourseType(String type) {
            this.type = type;
        }

        public String valueOf() {
            return this.type;
        }
    }

}
