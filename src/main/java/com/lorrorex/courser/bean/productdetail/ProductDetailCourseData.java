/*
 * Groups course cards: each Rpbd has stid, stme and a tklst of ProductDetailCourseCardData.Rpbd.
 */
package com.lorrorex.courser.bean.productdetail;

import java.util.List;

public class ProductDetailCourseData {
    public List<Rpbd> rpbd;

    public static class Rpbd {
        public String stid;
        public String stme;
        public List<ProductDetailCourseCardData.Rpbd> tklst;
    }
}
