package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseData;

public class SignAward extends BaseData {
    private boolean succeed;
    private Integer data;
    private String message;

    public boolean isSucceed() {
        return succeed;
    }

    public Integer getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
