/*
 * Product detail reply: BaseData plus one RpbdBean of public fields, among them price,
 * activityItemId, title, two lists of ImageInfo and a list of Tdal. The nested types hold data
 * only; Tdal is also reused by ProductDetailCourseCardData.Crsws.
 */
package com.lorrorex.courser.bean.productdetail;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.product.PcatBean;
import java.util.List;

public class ProductDetailData extends BaseData {
    public RpbdBean rpbd;

    /**
     * Image reference whose size fields are weight and height, not width; the product package's
     * Image uses width.
     */
    public static class ImageInfo {
        public String url;
        public int weight;
        public int height;
    }

    public static class RpbdBean {
        public int cateid;
        public int tctp;
        public long prid;
        public boolean isct;
        public boolean iscm;
        /**
         * Wraps a list of the product package's PcatBean entries.
         */
        public RpbdBean.PvcswBean pvcsw;
        /**
         * lage, lasb and ladc are String arrays here but plain Strings in SecKillProductData.Rpbd.
         */
        public String[] lage;
        public String[] lasb;
        public long price;
        public long potm;
        public int actyts;
        public long activityItemId;
        public int iclt;
        public int actyrd;
        public long acpce;
        public int gdtp;
        public int invt;
        public int slct;
        public boolean isiv;
        public int tftls;
        /**
         * Int code; BuyTypes.value() returns codes of the same kind, but no conversion to BuyTypes
         * happens here.
         */
        public int ibty;
        public boolean pens;
        public String aslbe;
        public String pmtpe;
        public String actle;
        public int tsastt;
        public long tsacst;
        public int tsased;
        public long tsacen;
        /**
         * isrm is an int here but a boolean in SecKillProductData.Rpbd.
         */
        public int isrm;
        public int tstat;
        public long tstm;
        public long tedm;
        public int tftl;
        public String latp;
        public String[] ladc;
        public boolean ihdlpvo;
        public int tstcut;
        public int plct;
        public int icdv;
        public boolean ihdlvo;
        public boolean ihdlpdf;
        public int lvsts;
        public long lvstm;
        public long lvetm;
        public List<ImageInfo> biust;
        public String gdvd;
        public String spul;
        public String csid;
        public String rsturd;
        public String blul;
        public String ptdil;
        public boolean opath;
        public String title;
        public List<Tdal> tdal;
        public List<ImageInfo> diust;

        public static class PvcswBean {
            public List<PcatBean> pcat;
        }
    }

    public static class Tdal {
        public String tnme;
        public long tid;
    }
}
