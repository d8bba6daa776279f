package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;

public class CheckShowExperienceResponse extends BaseData {
    private boolean succeed;
    private CheckShowExperience data;

    public boolean isSucceed() {
        return succeed;
    }

    public CheckShowExperience getData() {
        return data;
    }
}
