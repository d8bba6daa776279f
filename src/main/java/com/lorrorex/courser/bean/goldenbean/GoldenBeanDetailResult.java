/*
 * Extends BaseData with a GoldenBeanDetail rpbd, made of a cot list of GoldenBeanDetailBean items
 * plus a next flag. Each item also carries its own next flag, separate from the page-level one.
 * Alongside it sit an int produceScore, a long effectiveDate, a list of GradeShowListBean and
 * several short string fields.
 */
package com.lorrorex.courser.bean.goldenbean;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.GradeShowListBean;
import java.util.List;

public class GoldenBeanDetailResult extends BaseData {
    public GoldenBeanDetail rpbd;

    public static class GoldenBeanDetailBean {
        public boolean next;
        public String produceChannelName;
        public int produceScore;
        public long effectiveDate;
        public List<GradeShowListBean> gradeShowList;
        public String Intr;
        public String ctct;
        public String ptt;
        public String ptl;
        public String sid;
        public String shi;
        public String tok;
        public long shotTime;
        /**
         * Elements are typed only as Object, so each one needs a type check and a cast before use.
         */
        public List<Object> crsws;
    }

    public static class GoldenBeanDetail {
        public List<GoldenBeanDetailBean> cot;
        public boolean next;
    }
}
