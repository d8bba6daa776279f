package com.lorrorex.courser.bean.coffee;

import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class VoiceBean {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public String voiceToken;
    }
}
