package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;

public class CommunityReportResult extends BaseData {
    private boolean success;
    public long rpbd;
    public String msg;
    public int rpco;

    public boolean isSuccess() {
        return success;
    }
}
