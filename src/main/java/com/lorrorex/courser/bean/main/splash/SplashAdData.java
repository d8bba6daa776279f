package com.lorrorex.courser.bean.main.splash;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class SplashAdData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public List<Object> frames;
    }
}
