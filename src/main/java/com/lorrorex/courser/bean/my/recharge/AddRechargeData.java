package com.lorrorex.courser.bean.my.recharge;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class AddRechargeData extends BaseData {
    public List<GoodsInformation> rpbd;
}
