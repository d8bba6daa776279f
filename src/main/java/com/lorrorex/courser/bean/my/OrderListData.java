package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class OrderListData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public List<WonderfulTopicData.Rpbd.Product> cot;
    }
}
