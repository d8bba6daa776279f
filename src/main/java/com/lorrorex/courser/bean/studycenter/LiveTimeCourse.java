package com.lorrorex.courser.bean.studycenter;

import java.util.List;

public class LiveTimeCourse {
    public List<LiveTimeCourseBean> rpbd;
}
