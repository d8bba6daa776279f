/*
 * Holds one entry of public fields with a tag string list and a list of RepBean, each with its own
 * rtp and long rti; StudentCommentInfo2 and ProductDetailData carry lists of it.
 */
package com.lorrorex.courser.bean.product;

import java.util.List;

public class PcatBean {
    public String creditBackgroundColor;
    public String durl;
    public String uic;
    public String una;
    public int rtp;
    public long cti;
    public boolean rsi;
    public String cid;
    public String con;
    public List<String> tag;
    public List<RepBean> rep;
    public String cna;
    public String creditLevel;

    public static class RepBean {
        public String rna;
        public String rco;
        public int rtp;
        public long rti;
    }
}
