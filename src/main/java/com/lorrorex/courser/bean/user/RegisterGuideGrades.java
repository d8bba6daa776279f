package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class RegisterGuideGrades extends BaseData {
    public List<GoodsInformation> rpbd;
}
