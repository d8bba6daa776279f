/*
 * Holds one live lesson for display in public fields, with a single helper that turns the teacher
 * list into one line of text.
 */
package com.lorrorex.courser.bean.studycenter;

import java.util.List;

public class LiveLessonBean {
    public String lessonName;//课节名称
    public int liveStatus; //直播状态 （1 未开播，2 直播中，3 直播结束）
    public int liveCount;//当日当前商品的课次数
    public long liveStartTime;
    public long liveEndTime;
    public boolean hasData;//是否有资料
    public int lessonType;//课节类型 （1 直播，2 录播，3 直播和录播）
    public boolean hasVideo;//是否有录像
    public long classId;//班级编号
    public String goodsType;
    public String goodsName;
    public List<String> subjectsName;  //高中数学, 初中物理
    public List<String> teachersName;
    public String liveButtonStatus;
    public long lessonId;
    public boolean isToday;
    public String scheduleDate;
    public String resourceUrlId;
    public int lessonPlanStatus;//课表直播课次状态，只在课表中使用
    public long goodsId;
    public String className;

    public String getTeachersName() {
        String teachers = "";
        if (teachersName != null) {
            int i = 0;
            for (String s : teachersName) {
                if (i < 3) {
                    teachers += (i > 0 ? "\u3000" : "") + s;
                    i++;
                } else {
                    break;
                }
            }
        }
        return teachers;
    }

}
