/*
 * Models a BaseData response whose public rpbd field carries an Rpbd body with brco, bmsg, a code,
 * a new handle mobile, a cstk string and an SMS token, each readable and writable through plain
 * accessors.
 */
package com.lorrorex.courser.bean.user.accountsafe;

import com.lorrorex.base.bean.BaseData;

public class VerifyCodeData extends BaseData {
    public Rpbd rpbd;


    public class Rpbd {

        /**
         * Package-private, unlike the private fields around it, so classes in this package can
         * read or write it without the accessors; smsToken below is the same.
         */
        String code;
        private int brco;
        private String bmsg;

        public String getBmsg() {
            return bmsg;
        }

        public int getBrco() {
            return brco;
        }

        public String getCode() {
            return code;
        }

        private String handleNewMobile;
        private String cstk;
        String smsToken;


        public String getCstk() {
            return cstk;
        }

        public String getHandleNewMobile() {
            return handleNewMobile;
        }

        public String getSmsToken() {
            return smsToken;
        }

        public void setBmsg(String bmsg) {
            this.bmsg = bmsg;
        }

        public void setBrco(int brco) {
            this.brco = brco;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCstk(String cstk) {
            this.cstk = cstk;
        }

        public void setHandleNewMobile(String handleNewMobile) {
            this.handleNewMobile = handleNewMobile;
        }

        public void setSmsToken(String smsToken) {
            this.smsToken = smsToken;
        }
    }
}
