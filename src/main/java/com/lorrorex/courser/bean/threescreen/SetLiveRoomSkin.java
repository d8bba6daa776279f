package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseData;

public class SetLiveRoomSkin extends BaseData {
    private boolean succeed;
    private String errorMessage;
    private CharSequence data;

    public boolean isSucceed() {
        return succeed;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public CharSequence getData() {
        return data;
    }
}
