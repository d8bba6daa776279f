package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseData;

public class LianMaiAward extends BaseData {
    private boolean data;

    public boolean getData() {
        return data;
    }
}
