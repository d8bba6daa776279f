package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;

public class CommunityReportResult extends BaseData {
    private boolean success;
    public String msg;
    public int rpco;
    public boolean rpbd;

    public boolean isSuccess() {
        return success;
    }
}
