/*
 * Paged response shape: BaseData's status fields plus rpds, rped and an rpbd block. Its RpbdBean
 * holds siz, cur, tot and the item list cot, each filled by Gson from the JSON key of the same
 * name.
 */
package com.lorrorex.base.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 专门用于下拉加载更多的model
 */

public class LoadMoreCotBeanResponse<T> extends BaseData {

    @SerializedName("rpds")
    private String rpds;
    @SerializedName("rped")
    private String rped;
    /**
     * Null when the response has no rpbd key, so check it before reading cot or the counters.
     */
    @SerializedName("rpbd")
    private RpbdBean<T> rpbd;

    public RpbdBean<T> getRpbd() {
        return rpbd;
    }

    public String getRpds() {
        return rpds;
    }

    public String getRped() {
        return rped;
    }

    public void setRpbd(RpbdBean<T> rpbd) {
        this.rpbd = rpbd;
    }

    public void setRpds(String rpds) {
        this.rpds = rpds;
    }

    public void setRped(String rped) {
        this.rped = rped;
    }

    public static class RpbdBean<T> {

        @SerializedName("siz")
        private int siz;
        @SerializedName("cur")
        private int cur;
        @SerializedName("tot")
        private int tot;
        /**
         * Items are of type T only when Gson is given the full generic type. With the raw class,
         * it fills the list with its own map objects.
         */
        @SerializedName("cot")
        private List<T> cot;

        public List<T> getCot() {
            return cot;
        }

        public int getCur() {
            return cur;
        }

        public int getSiz() {
            return siz;
        }

        public int getTot() {
            return tot;
        }

        public void setCot(List<T> cot) {
            this.cot = cot;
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

    }
}
