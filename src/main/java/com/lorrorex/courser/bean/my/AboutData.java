package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;

public class AboutData extends BaseData {
    public FeedBackTypeTagData.Rpbd rpbd;
}
