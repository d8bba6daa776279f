package com.lorrorex.courser.bean.goldenbean;

import com.lorrorex.base.bean.BaseData;

public class TaskTakeResponse extends BaseData {
    private boolean success;
    private MissionBean rpbd;
    public String msg;

    public boolean isSuccess() {
        return success;
    }

    public MissionBean getRpbd() {
        return rpbd;
    }
}
