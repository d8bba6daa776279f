package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class WrongTopicLocationBean extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public long intRes;
    }
}
