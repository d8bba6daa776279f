package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class SliderStartData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public int brco;
        public String stk;
    }
}
