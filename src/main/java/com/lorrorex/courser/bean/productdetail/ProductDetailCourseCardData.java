package com.lorrorex.courser.bean.productdetail;

import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class ProductDetailCourseCardData {
    public List<GoodsInformation> rpbd;

    public static class Rpbd {
        public String trid;
        public String trnme;
        public String crsws;
        public String tklst;
    }

    public static class Crsws {
        public int tctp;
        public String cstt;
        public String csid;
        public String rsturd;
        public List<Object> trbs;
        public int tstcut;
        public boolean pens;
    }
}
