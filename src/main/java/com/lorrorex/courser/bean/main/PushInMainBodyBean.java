/*
 * Holds one block of home-page recommended content as a plain data holder: some scalar fields, a
 * list of GoodsInformation items, and two lists of bean types declared inside it. Each member is a
 * field with a getter and setter that store or return it unchanged, except SclstBean.prid, which
 * is public. Gson, whose annotation the class imports, fills the fields from JSON by key, and the
 * static nested classes let it build the inner arrays as typed lists. When the JSON lacks a key,
 * that field keeps its Java default, 0 for numbers and null for strings and lists.
 */
package com.lorrorex.courser.bean.main;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *
 * @desc - 主页推荐内容
 */

public class PushInMainBodyBean {

    /**
     * These numbers and strings are stored exactly as received; nothing here checks their ranges
     * or ties cnt to the size of any list.
     */
    private int cnt;
    private String dscrp;
    private String furi;
    private String icon;
    /**
     * Elements are GoodsInformation, not the nested ItsvlstBean below, so JSON under the itsvlst
     * key is parsed into GoodsInformation objects.
     */
    private List<GoodsInformation> itsvlst;
    private List<SclstBean> sclst;
    private String title;
    private List<TopiclstBean> topiclst;
    private int type;

    public int getCnt() {
        return cnt;
    }

    public String getDscrp() {
        return dscrp;
    }

    public String getFuri() {
        return furi;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the stored list reference itself, so a caller that adds or removes elements changes
     * this bean; it is null when the list was never set or parsed.
     */
    public List<GoodsInformation> getItsvlst() {
        return itsvlst;
    }

    public List<SclstBean> getSclst() {
        return sclst;
    }

    public String getTitle() {
        return title;
    }

    public List<TopiclstBean> getTopiclst() {
        return topiclst;
    }

    public int getType() {
        return type;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setDscrp(String dscrp) {
        this.dscrp = dscrp;
    }

    public void setFuri(String furi) {
        this.furi = furi;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setItsvlst(List<GoodsInformation> itsvlst) {
        this.itsvlst = itsvlst;
    }

    public void setSclst(List<SclstBean> sclst) {
        this.sclst = sclst;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopiclst(List<TopiclstBean> topiclst) {
        this.topiclst = topiclst;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Pairs a cover string with a prid held as long; unlike SclstBean, its prid is private and
     * reached only through the accessors.
     */
    public static class TopiclstBean {

        private String cover;
        private long prid;

        public String getCover() {
            return cover;
        }

        public long getPrid() {
            return prid;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setPrid(long prid) {
            this.prid = prid;
        }
    }

    /**
     * Its TdalBean is a separate type from SclstBean.TdalBean even though the simple names match.
     */
    public static class ItsvlstBean {

        private int cateid;
        private List<String> ladc;
        private List<String> lasb;
        private String latp;
        private int potm;
        private int price;
        private int slct;
        private List<TdalBean> tdal;
        private int tftl;
        /**
         * Gson reads the JSON key title into titleX, so the Java field can be renamed without
         * changing the key it binds to; the accessors keep the titleX name.
         */
        @SerializedName("title")
        private String titleX;
        private int tstat;

        public int getCateid() {
            return cateid;
        }

        public List<String> getLadc() {
            return ladc;
        }

        public List<String> getLasb() {
            return lasb;
        }

        public String getLatp() {
            return latp;
        }

        public int getPotm() {
            return potm;
        }

        public int getPrice() {
            return price;
        }

        public int getSlct() {
            return slct;
        }

        public List<TdalBean> getTdal() {
            return tdal;
        }

        public int getTftl() {
            return tftl;
        }

        public String getTitleX() {
            return titleX;
        }

        public int getTstat() {
            return tstat;
        }

        public void setCateid(int cateid) {
            this.cateid = cateid;
        }

        public void setLadc(List<String> ladc) {
            this.ladc = ladc;
        }

        public void setLasb(List<String> lasb) {
            this.lasb = lasb;
        }

        public void setLatp(String latp) {
            this.latp = latp;
        }

        public void setPotm(int potm) {
            this.potm = potm;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSlct(int slct) {
            this.slct = slct;
        }

        public void setTdal(List<TdalBean> tdal) {
            this.tdal = tdal;
        }

        public void setTftl(int tftl) {
            this.tftl = tftl;
        }

        public void setTitleX(String titleX) {
            this.titleX = titleX;
        }

        public void setTstat(int tstat) {
            this.tstat = tstat;
        }

        /**
         * Its tid is an int, while SclstBean.TdalBean stores tid as a String, so objects of the
         * two classes cannot stand in for each other and code that imports both must qualify the
         * name.
         */
        public static class TdalBean {

            private int tid;
            private String tion;
            private String tnme;

            public int getTid() {
                return tid;
            }

            public String getTion() {
                return tion;
            }

            public String getTnme() {
                return tnme;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public void setTion(String tion) {
                this.tion = tion;
            }

            public void setTnme(String tnme) {
                this.tnme = tnme;
            }
        }
    }

    /**
     * Element type of sclst; apart from prid, all fields are private and go through the accessors
     * below.
     */
    public static class SclstBean {

        private String cover;
        private int gdtp;
        private List<String> lasb;
        private int plct;
        private int potm;
        private int price;
        /**
         * Public and without a getter or setter, so callers read and write prid directly; Gson
         * still fills it because it binds by field, not by accessor.
         */
        public long prid;
        private List<TdalBean> tdal;
        /**
         * As in ItsvlstBean, the JSON key title maps onto titleX.
         */
        @SerializedName("title")
        private String titleX;

        public String getCover() {
            return cover;
        }

        public int getGdtp() {
            return gdtp;
        }

        public List<String> getLasb() {
            return lasb;
        }

        public int getPlct() {
            return plct;
        }

        public int getPotm() {
            return potm;
        }

        public int getPrice() {
            return price;
        }

        public List<TdalBean> getTdal() {
            return tdal;
        }

        public String getTitleX() {
            return titleX;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGdtp(int gdtp) {
            this.gdtp = gdtp;
        }

        public void setLasb(List<String> lasb) {
            this.lasb = lasb;
        }

        public void setPlct(int plct) {
            this.plct = plct;
        }

        public void setPotm(int potm) {
            this.potm = potm;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setTdal(List<TdalBean> tdal) {
            this.tdal = tdal;
        }

        public void setTitleX(String titleX) {
            this.titleX = titleX;
        }

        /**
         * tid is held as a String here, unlike the int in ItsvlstBean.TdalBean, so comparisons
         * between ids must use equals rather than ==.
         */
        public static class TdalBean {

            private String tid;
            private String tnme;

            public String getTid() {
                return tid;
            }

            public String getTnme() {
                return tnme;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public void setTnme(String tnme) {
                this.tnme = tnme;
            }
        }
    }
}
