package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class AboutData extends BaseData {
    public List<GoodsInformation> rpbd;
}
