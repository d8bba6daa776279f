/*
 * Holds a study summary inside the rpbd field as a plain value object: every getter returns its
 * field as stored and every setter assigns it without checks or conversion. Fields that are never
 * set stay at the Java defaults of 0, 0L, 0f or null.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;

public class StudyInfo extends BaseData {
    /**
     * Public and null until assigned, so callers must check it before calling getNick() or any
     * other getter on it.
     */
    public StudyInfoData rpbd;
    /**
     * Non-static inner class, so plain Java code can create it only through an enclosing instance,
     * as in info.new StudyInfoData().
     */
    public class StudyInfoData {
        public String getBcms() {
            return bcms;
        }

        public String getDrtul() {
            return drtul;
        }

        public String getHimg() {
            return himg;
        }

        public int getLct() {
            return lct;
        }

        public float getLearnTotalHours() {
            return learnTotalHours;
        }

        public long getLtsd() {
            return ltsd;
        }

        public String getNick() {
            return nick;
        }

        public int getUcl() {
            return ucl;
        }

        public int getUcsn() {
            return ucsn;
        }

        public int getUnl() {
            return unl;
        }

        public int getUnsn() {
            return unsn;
        }

        public long getWtsd() {
            return wtsd;
        }

        /**
         * Kept as a long, as ltsd is, so values above Integer.MAX_VALUE (2147483647) fit without
         * overflow.
         */
        private long wtsd;

        /**
         * A float keeps a fractional total but only about seven significant digits, so 12.5 is
         * stored exactly while a longer value such as 12345.678 may be stored inexactly.
         */
        private float learnTotalHours;

        private int lct;

        /**
         * 昵称
         */
        private String nick;

        /**
         * 头像
         */
        private String himg;

        private int ucl;

        private int ucsn;

        private int unl;

        private int unsn;

        private String drtul;

        private String bcms;

        private long ltsd;


        public void setBcms(String bcms) {
            this.bcms = bcms;
        }

        public void setDrtul(String drtul) {
            this.drtul = drtul;
        }

        public void setHimg(String himg) {
            this.himg = himg;
        }

        public void setLct(int lct) {
            this.lct = lct;
        }

        public void setLearnTotalHours(float learnTotalHours) {
            this.learnTotalHours = learnTotalHours;
        }

        public void setLtsd(long ltsd) {
            this.ltsd = ltsd;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setUcl(int ucl) {
            this.ucl = ucl;
        }

        public void setUcsn(int ucsn) {
            this.ucsn = ucsn;
        }

        public void setUnl(int unl) {
            this.unl = unl;
        }

        public void setUnsn(int unsn) {
            this.unsn = unsn;
        }

        public void setWtsd(long wtsd) {
            this.wtsd = wtsd;
        }
    }
}
