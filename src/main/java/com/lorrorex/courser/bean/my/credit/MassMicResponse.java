package com.lorrorex.courser.bean.my.credit;

import MassMicResponse;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.studycenter.StudentCourseTableResult;

public class MassMicResponse extends BaseDataV2<MassMicResponse.DataBean> {
    private StudentCourseTableResult.StudentCourseTableBean data;

    public StudentCourseTableResult.StudentCourseTableBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
