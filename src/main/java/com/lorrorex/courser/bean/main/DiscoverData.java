package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class DiscoverData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class Frame {
        public List<Object> ress;
    }

    public static class RpbdBean {
        public String frames;
    }
}
