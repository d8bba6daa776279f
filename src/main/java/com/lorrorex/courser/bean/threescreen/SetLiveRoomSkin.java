package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.studycenter.StudentCourseTableResult;

public class SetLiveRoomSkin extends BaseData {
    private boolean succeed;
    private StudentCourseTableResult.StudentCourseTableBean data;
    private String errorMessage;

    public boolean isSucceed() {
        return succeed;
    }

    public StudentCourseTableResult.StudentCourseTableBean getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
