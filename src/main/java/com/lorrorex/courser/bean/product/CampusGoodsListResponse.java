/*
 * Response wrapper for a page of goods. rpbd holds pcat, and pcat holds four int counters plus the
 * GoodsInformation items in cot. Callers reach the items through getRpbd().getPcat().getCot().
 * Gson leaves an object field null when its key is absent, so any step of that chain can be null.
 */
package com.lorrorex.courser.bean.product;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;

import java.util.List;

public class CampusGoodsListResponse extends BaseData {

    @SerializedName("rpbd")
    private RpbdBean rpbd;

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    /**
     * Holds only pcat, so all page data sits one level below rpbd.
     */
    public static class RpbdBean {

        @SerializedName("pcat")
        private PcatBean pcat;

        public PcatBean getPcat() {
            return pcat;
        }

        public void setPcat(PcatBean pcat) {
            this.pcat = pcat;
        }
    }

    /**
     * Page counters and contents. The int counters stay 0 when their keys are missing, so a 0
     * cannot be told apart from an absent value.
     */
    public static class PcatBean {

        @SerializedName("cur")
        private int cur;
        @SerializedName("siz")
        private int siz;
        @SerializedName("tot")
        private int tot;
        @SerializedName("pages")
        private int pages;
        /**
         * The list Gson builds from the JSON array under cot. It is returned and stored without
         * copying.
         */
        @SerializedName("cot")
        private List<GoodsInformation> cot;

        public int getCur() {
            return cur;
        }

        public void setCur(int cur) {
            this.cur = cur;
        }

        public int getSiz() {
            return siz;
        }

        public void setSiz(int siz) {
            this.siz = siz;
        }

        public int getTot() {
            return tot;
        }

        public void setTot(int tot) {
            this.tot = tot;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<GoodsInformation> getCot() {
            return cot;
        }

        public void setCot(List<GoodsInformation> cot) {
            this.cot = cot;
        }
    }
}
