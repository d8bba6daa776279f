package com.lorrorex.courser.bean.teacher;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import java.util.List;

public class FollowTeacherData extends BaseData {
    public List<WrongTopicTagsBean.Source> rpbd;
}
