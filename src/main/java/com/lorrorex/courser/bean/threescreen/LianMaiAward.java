package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseData;

public class LianMaiAward extends BaseData {
    private boolean success;
    private boolean data;

    public boolean isSuccess() {
        return success;
    }

    public boolean getData() {
        return data;
    }
}
