package com.lorrorex.courser.bean.qrcode;

import com.lorrorex.base.bean.BaseData;

public class GenerateQrCodeResponse extends BaseData {
    private boolean success;
    private String rpbd;

    public boolean isSuccess() {
        return success;
    }

    public String getRpbd() {
        return rpbd;
    }
}
