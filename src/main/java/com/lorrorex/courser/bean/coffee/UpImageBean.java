package com.lorrorex.courser.bean.coffee;

import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class UpImageBean {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public String imageName;
        public String imageToken;
    }
}
