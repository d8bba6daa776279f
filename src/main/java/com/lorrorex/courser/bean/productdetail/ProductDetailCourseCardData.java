/*
 * Course-card reply: a list of Rpbd cards, each with string fields, a list of Crsws entries and a
 * tklst of further Rpbd, so cards can nest to any depth.
 */
package com.lorrorex.courser.bean.productdetail;

import com.lorrorex.courser.bean.GradeShowListBean;
import java.util.List;

public class ProductDetailCourseCardData {
    public List<Rpbd> rpbd;

    public static class Rpbd {
        public String trid;
        public String trnme;
        public List<Crsws> crsws;
        public List<Rpbd> tklst;
        public List<GradeShowListBean> gradeShowList;
        public String Intr;
        public String ctct;
        public String ptt;
        public String ptl;
        public String sid;
        public String shi;
        public String tok;
        public long shotTime;
    }

    public static class Crsws {
        public int tctp;
        public String cstt;
        public String csid;
        public String rsturd;
        /**
         * Reuses ProductDetailData.Tdal, so both reply types share one tid and tnme shape.
         */
        public List<ProductDetailData.Tdal> trbs;
        public int tstcut;
        public boolean pens;
    }
}
