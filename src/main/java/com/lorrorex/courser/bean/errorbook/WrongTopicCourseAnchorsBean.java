package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class WrongTopicCourseAnchorsBean extends BaseData {
    public List<GoodsInformation> rpbd;
}
