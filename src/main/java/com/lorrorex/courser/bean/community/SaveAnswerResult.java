package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import java.util.List;

public class SaveAnswerResult extends BaseData {
    public List<WrongTopicTagsBean.Source> rpbd;
}
