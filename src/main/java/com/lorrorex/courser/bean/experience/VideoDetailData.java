package com.lorrorex.courser.bean.experience;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class VideoDetailData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public String host;
        public String path;
        public String key;
        public String generated;
        public String expires;
    }
}
