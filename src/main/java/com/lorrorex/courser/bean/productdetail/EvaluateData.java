/*
 * Review-list response: Rpbd holds a count, a page of Pcat review entries and a string. Each Pcat
 * may carry a list of Rep replies. Pcat equality and hashing use only cid, so two entries with the
 * same cid count as one in sets, maps and list lookups.
 */
package com.lorrorex.courser.bean.productdetail;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class EvaluateData extends BaseData {

    public Rpbd rpbd;

    public class Rpbd {
        /**
         * Sent by the server apart from pcat, so it need not equal pcat.size().
         */
        public int total;
        public List<Pcat> pcat;
        public String prse;
    }

    /**
     * One review entry; the two JSON keys durl and lurl are renamed by annotation, and the rest
     * map by field name.
     */
    public class Pcat {

        /**
         * 评价类型
         */
        public int rtp;

        public String cid;

        public String cna;

        /**
         * 评价内容
         */
        public String con;

        public boolean rsi;

        /**
         * 评价Tag
         */
        public String[] tag;
        /**
         * 评价时间
         */
        public long cti;

        /**
         * 回复列表
         */
        public List<Rep> rep;

        public int lev;

        public String uic;

        public String una;

        /**
         * 装扮URL
         */
        @SerializedName("durl")
        public String decorateUrl;

        /**
         * JSON lurl becomes libertyUrls; null when the key is absent.
         */
        @SerializedName("lurl")
        public List<String> libertyUrls;

        /**
         * Compares only cid; all other fields are ignored, so entries with equal cid but different
         * content are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Pcat)) {
                return false;
            }
            Pcat item = (Pcat) obj;
            // Traced: "a" vs "a" gives true, null vs "a" gives false, "a" vs null gives false
            // through String.equals, and null vs null stays true.
            boolean eq = true;
            if (cid != null){
                eq = cid.equals(item.cid);
            } else if (item.cid != null){
                eq = false;
            }
            return eq;
        }

        @Override
        public int hashCode() {
            // Matches equals: an equal cid gives an equal hash, and a null cid hashes to 0.
            return cid != null ? cid.hashCode() : 0;
        }
    }

    /**
     * 回复内容
     */
    public class Rep {

        /**
         * 回复内容
         */
        public String rco;

        /**
         * 回复id
         */
        public String ric;

        /**
         * 回复人
         */
        public String rna;

        /**
         * 回复内容类型
         */
        public int rtp;

        /**
         * 回复时间
         */
        public long rti;
    }
}
