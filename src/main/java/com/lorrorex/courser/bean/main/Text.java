/*
 * Holds a nested response as a chain of plain beans: Text carries rpco, tsrp and ver itself and
 * wraps RpbdBean, which wraps PcatBean, which holds cur, siz, tot and the list of CotBean entries.
 * Unlike the other classes shown here that extend BaseData or BaseDataV2, it extends nothing, so
 * any checks those bases provide do not apply. Every method stores or returns a field unchanged,
 * so any level may be null and callers must walk the chain with null checks.
 */
package com.lorrorex.courser.bean.main;

import java.util.List;

public class Text {

    /**
     * Null when the JSON lacks the key, in which case getRpbd().getPcat() throws a
     * NullPointerException; check each level first.
     */
    private RpbdBean rpbd;
    private int rpco;
    private int tsrp;
    private int ver;

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public int getRpco() {
        return rpco;
    }

    public int getTsrp() {
        return tsrp;
    }

    public int getVer() {
        return ver;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    public void setRpco(int rpco) {
        this.rpco = rpco;
    }

    public void setTsrp(int tsrp) {
        this.tsrp = tsrp;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public static class RpbdBean {

        private PcatBean pcat;

        public PcatBean getPcat() {
            return pcat;
        }

        public void setPcat(PcatBean pcat) {
            this.pcat = pcat;
        }

        public static class PcatBean {

            /**
             * Stored as received; nothing ties these numbers to the size of cot, so loops over
             * entries should be bounded by cot.size().
             */
            private int cur;
            private int siz;
            private int tot;
            private List<CotBean> cot;

            /**
             * Each int getter returns the parsed value, or 0 when the key was absent, which cannot
             * be told apart from a real zero.
             */
            public int getCur() {
                return cur;
            }

            public int getSiz() {
                return siz;
            }

            public int getTot() {
                return tot;
            }

            /**
             * Returns the held reference, null when absent; edits made through it change this
             * bean.
             */
            public List<CotBean> getCot() {
                return cot;
            }

            public void setCur(int cur) {
                this.cur = cur;
            }

            public void setSiz(int siz) {
                this.siz = siz;
            }

            public void setTot(int tot) {
                this.tot = tot;
            }

            public void setCot(List<CotBean> cot) {
                this.cot = cot;
            }

            /**
             * One entry of cot; prid here is an int, while TopiclstBean and SclstBean in
             * PushInMainBodyBean hold prid as long, so assigning one of those into this field
             * needs an explicit cast that drops bits beyond the int range.
             */
            public static class CotBean {

                private int cateid;
                private int crsct;
                private int isrm;
                private String latp;
                private int plct;
                private int potm;
                private int price;
                private int prid;
                private int priority;
                private int tctp;
                /**
                 * tedm and tstm are the only long scalars in this class; all its other numeric
                 * fields are int.
                 */
                private long tedm;
                private int tftl;
                private String title;
                private int tstat;
                private int tstcut;

                private long tstm;
                /**
                 * Four string lists; each stays null when its key is absent, so callers check
                 * before iterating.
                 */
                private List<String> catid;
                private List<String> ladc;
                private List<String> lage;
                private List<String> lasb;

                public int getCateid() {
                    return cateid;
                }

                public int getCrsct() {
                    return crsct;
                }

                public int getIsrm() {
                    return isrm;
                }

                /**
                 * Null when absent, unlike the numeric getters, which fall back to 0.
                 */
                public String getLatp() {
                    return latp;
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

                /**
                 * Returns an int; comparing it with a long prid from another bean widens it
                 * automatically, with no loss.
                 */
                public int getPrid() {
                    return prid;
                }

                public int getPriority() {
                    return priority;
                }

                public int getTctp() {
                    return tctp;
                }

                public long getTedm() {
                    return tedm;
                }

                public int getTftl() {
                    return tftl;
                }

                public String getTitle() {
                    return title;
                }

                public int getTstat() {
                    return tstat;
                }

                public int getTstcut() {
                    return tstcut;
                }

                /**
                 * Returned as long, so storing it into an int truncates values beyond the int
                 * range.
                 */
                public long getTstm() {
                    return tstm;
                }

                public List<String> getCatid() {
                    return catid;
                }

                public List<String> getLadc() {
                    return ladc;
                }

                public List<String> getLage() {
                    return lage;
                }

                public List<String> getLasb() {
                    return lasb;
                }

                public void setCateid(int cateid) {
                    this.cateid = cateid;
                }

                public void setCrsct(int crsct) {
                    this.crsct = crsct;
                }

                public void setIsrm(int isrm) {
                    this.isrm = isrm;
                }

                public void setLatp(String latp) {
                    this.latp = latp;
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

                public void setPrid(int prid) {
                    this.prid = prid;
                }

                public void setPriority(int priority) {
                    this.priority = priority;
                }

                public void setTctp(int tctp) {
                    this.tctp = tctp;
                }

                public void setTedm(long tedm) {
                    this.tedm = tedm;
                }

                public void setTftl(int tftl) {
                    this.tftl = tftl;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTstat(int tstat) {
                    this.tstat = tstat;
                }

                public void setTstcut(int tstcut) {
                    this.tstcut = tstcut;
                }

                public void setTstm(long tstm) {
                    this.tstm = tstm;
                }

                public void setCatid(List<String> catid) {
                    this.catid = catid;
                }

                public void setLadc(List<String> ladc) {
                    this.ladc = ladc;
                }

                public void setLage(List<String> lage) {
                    this.lage = lage;
                }

                public void setLasb(List<String> lasb) {
                    this.lasb = lasb;
                }
            }
        }
    }
}
