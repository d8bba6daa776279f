package com.lorrorex.courser.bean.main.splash;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class CommonConfigData extends BaseData {
    public List<GoodsInformation> rpbd;
}
