package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import java.util.List;

public class CommunityReportResult extends BaseData {
    private boolean success;
    public String msg;
    public int rpco;
    public List<WrongTopicTagsBean.Source> rpbd;

    public boolean isSuccess() {
        return success;
    }
}
