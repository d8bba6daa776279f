/*
 * BaseData reply whose rpbd is a single string, read via getRpbd.
 */
package com.lorrorex.courser.bean.qrcode;

import com.lorrorex.base.bean.BaseData;

public class GenerateQrCodeResponse extends BaseData {
    private String rpbd;

    public String getRpbd() {
        return rpbd;
    }
}
