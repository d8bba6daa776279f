package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import java.util.List;

public class UploadMiPushData extends BaseData {
    public List<WrongTopicTagsBean.Source> rpbd;
}
