package com.lorrorex.courser.bean.mall;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class MallListData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public RpbdBean.PcatBean pcat;

        public static class PcatBean {
        }
    }
}
