/*
 * Gson data model whose only payload is one nested Rpbd object, holding four int fields, a string
 * and two long fields, each bound to a short JSON key by @SerializedName and exposed through plain
 * getters and setters.
 */
package com.lorrorex.courser.bean.studycenter;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

public class CourcesAuthShow extends BaseData {

    @SerializedName("rpbd")
    private Rpbd rpbd;

    public Rpbd getRpbd() {
        return rpbd;
    }

    public void setRpbd(Rpbd rpbd) {
        this.rpbd = rpbd;
    }

    /**
     * Not static, so each Rpbd belongs to an enclosing CourcesAuthShow; code outside Gson must
     * create one as outer.new Rpbd().
     */
    public class Rpbd {
        @SerializedName("csid")
        private int csid;

        @SerializedName("prid")
        private int prid;

        @SerializedName("prnme")
        private String prnme;

        /**
         * tedm and tstm are longs while the other numbers are ints; all of them default to 0 when
         * the key is missing.
         */
        @SerializedName("tedm")
        private long tedm;

        @SerializedName("trid")
        private int trid;

        @SerializedName("tstm")
        private long tstm;

        public int getCsid() {
            return csid;
        }

        public int getPrid() {
            return prid;
        }

        public String getPrnme() {
            return prnme;
        }

        public long getTedm() {
            return tedm;
        }

        public int getTrid() {
            return trid;
        }

        public long getTstm() {
            return tstm;
        }

        public void setCsid(int csid) {
            this.csid = csid;
        }

        public void setPrid(int prid) {
            this.prid = prid;
        }

        public void setPrnme(String prnme) {
            this.prnme = prnme;
        }

        public void setTedm(long tedm) {
            this.tedm = tedm;
        }

        public void setTrid(int trid) {
            this.trid = trid;
        }

        public void setTstm(long tstm) {
            this.tstm = tstm;
        }
    }
}
