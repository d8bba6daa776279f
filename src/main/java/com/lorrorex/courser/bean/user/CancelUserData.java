package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;

public class CancelUserData extends BaseData {
    private boolean succeed;
    private String message;

    public boolean isSucceed() {
        return succeed;
    }

    public String getMessage() {
        return message;
    }
}
