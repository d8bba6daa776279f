/*
 * Models a response whose body sits in the public field rpbd. The nested Rpbd class keeps its
 * twenty values private, each behind one getter and one setter that only read or assign it, with
 * no validation or cross-field rules. Unset fields keep Java's defaults of zero or null. Compared
 * with the body in AppcrtwxuData it adds token, upow, opentk, sign, scn and mdmk, widens region
 * and bitd to long, and makes leid a String.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class SetLoginPwdData extends BaseData {

    /**
     * Has no initializer, so it stays null unless something assigns it; code that reaches through
     * rpbd needs a null check for a response without a body.
     */
    public Rpbd rpbd;



    /**
     * Rpbd is an inner, non-static class, so building one by hand needs an enclosing instance, as
     * in data.new Rpbd().
     */
    public class Rpbd {

        private int subj;
        private int scid;
        /**
         * This is a long here, but the same-named field in AppcrtwxuData is an int, so copying
         * between the two needs an explicit conversion.
         */
        private long region;
        private String reft;
        private int utp;
        /**
         * This is a String here, while AppcrtwxuData declares leid as an int.
         */
        private String leid;
        private int sex;
        private int grad;
        private long bitd;
        private String token;
        private String scn;
        private String nick;
        private String bmsg;
        private int brco;
        private int tid;
        /**
         * Stays null, not empty, when never set, so callers that iterate it must guard for null.
         */
        private List<String> upow;
        private String opentk;
        private String sign;
        private String himg;
        private int mdmk;

        public long getBitd() {
            return bitd;
        }

        public String getBmsg() {
            return bmsg;
        }

        public int getBrco() {
            return brco;
        }

        public int getGrad() {
            return grad;
        }

        public String getHimg() {
            return himg;
        }

        public String getLeid() {
            return leid;
        }

        public int getMdmk() {
            return mdmk;
        }

        public String getNick() {
            return nick;
        }

        public String getOpentk() {
            return opentk;
        }

        public String getReft() {
            return reft;
        }

        public long getRegion() {
            return region;
        }

        public int getScid() {
            return scid;
        }

        public String getScn() {
            return scn;
        }

        public int getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public int getSubj() {
            return subj;
        }

        public int getTid() {
            return tid;
        }

        public String getToken() {
            return token;
        }

        /**
         * Returns the stored list reference itself, so a caller's changes to that list show up in
         * this object.
         */
        public List<String> getUpow() {
            return upow;
        }

        public int getUtp() {
            return utp;
        }

        public void setBitd(long bitd) {
            this.bitd = bitd;
        }

        public void setBmsg(String bmsg) {
            this.bmsg = bmsg;
        }

        public void setBrco(int brco) {
            this.brco = brco;
        }

        public void setGrad(int grad) {
            this.grad = grad;
        }

        public void setHimg(String himg) {
            this.himg = himg;
        }

        public void setLeid(String leid) {
            this.leid = leid;
        }

        public void setMdmk(int mdmk) {
            this.mdmk = mdmk;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setOpentk(String opentk) {
            this.opentk = opentk;
        }

        public void setReft(String reft) {
            this.reft = reft;
        }

        public void setRegion(long region) {
            this.region = region;
        }

        public void setScid(int scid) {
            this.scid = scid;
        }

        public void setScn(String scn) {
            this.scn = scn;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSubj(int subj) {
            this.subj = subj;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setToken(String token) {
            this.token = token;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later edits to that list are
         * seen here.
         */
        public void setUpow(List<String> upow) {
            this.upow = upow;
        }

        public void setUtp(int utp) {
            this.utp = utp;
        }
    }
}
