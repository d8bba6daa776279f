/*
 * Seckill detail payload: one RpbdBean with ptdil, a diust list of ImageInfo and a tdal list of
 * TdalBean. This ImageInfo, like ProductDetailData's, uses weight and height, and the class does
 * not extend BaseData.
 */
package com.lorrorex.courser.bean.seckill;

import java.util.List;

public class SecondKillProductDetailData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public String ptdil;
        public List<ImageInfo> diust;
        public List<RpbdBean.TdalBean> tdal;

        public static class TdalBean {
            public String tion;
            public String tnme;
            public String hvcf;
            public String taqft;
            public String cont;
            public int tid;
        }
    }

    public static class ImageInfo {
        public int weight;
        public int height;
        public String url;
    }
}
