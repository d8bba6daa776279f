package com.lorrorex.courser.bean.main.splash;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class SplashAdData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public List<Object> frames;
    }
}
