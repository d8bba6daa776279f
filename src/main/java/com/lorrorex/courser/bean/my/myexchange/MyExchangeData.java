package com.lorrorex.courser.bean.my.myexchange;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import java.util.List;

public class MyExchangeData extends BaseData {
    private List<WrongTopicTagsBean.Source> rpbd;

    public List<WrongTopicTagsBean.Source> getRpbd() {
        return rpbd;
    }
}
