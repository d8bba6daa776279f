package com.lorrorex.courser.bean.productdetail;

import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class ProductDetailCourseData {
    public List<GoodsInformation> rpbd;

    public static class Rpbd {
        public String stid;
        public String stme;
        public String tklst;
    }
}
