/*
 * Comment-check reply with three int codes: closed (0), open (1) and commented (2). It also has a
 * nested Rpbd, parsed from the key rpbd, that holds nst, cta and sta.
 */
package com.lorrorex.courser.bean.studycenter;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

import java.util.List;
import java.util.Map;

public class VideoCommentCheck extends BaseData {

    /**
     * 评价状态：关闭
     */
    public static final int CommentState_Close = 0;
    /**
     * 评价状态：开启
     */
    public static final int CommentState_Open = 1;

    /**
     * 评价状态：已评价
     */
    public static final int CommentState_Commented = 2;

    /**
     * Returns null when the reply carried no rpbd, so callers check it before reading nested
     * values.
     */
    public Rpbd getRpbd() {
        return rpbd;
    }

    public void setRpbd(Rpbd rpbd) {
        this.rpbd = rpbd;
    }

    /**
     * 评价内容
     */
    @SerializedName("rpbd")
    private Rpbd rpbd;

    public class Rpbd{
        public boolean isNst() {
            return nst;
        }

        public void setNst(boolean nst) {
            this.nst = nst;
        }

        @SerializedName("nst")
        private boolean nst;

        public int getCta() {
            return cta;
        }

        public void setCta(int cta) {
            this.cta = cta;
        }

        @SerializedName("cta")
        private int cta;

        /**
         * Returns the stored map itself, not a copy, so edits by a caller change this object. It
         * is null when sta was absent.
         */
        public Map<String, List<String>> getSta() {
            return sta;
        }

        public void setSta(Map<String, List<String>> sta) {
            this.sta = sta;
        }

        @SerializedName("sta")
        private Map<String,List<String>> sta;
    }
}
