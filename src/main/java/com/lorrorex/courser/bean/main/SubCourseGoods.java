package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class SubCourseGoods extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public RpbdBean.PcatBean pcat;

        public static class PcatBean {
            public List<WonderfulTopicData.Rpbd.Product> cot;
        }
    }
}
