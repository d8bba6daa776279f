/*
 * Models a BaseData response whose public rpbd field holds an Rpbd body of brco, bmsg, a handle
 * mobile, and the mtk and smsToken strings, each private behind a plain getter and setter.
 */
package com.lorrorex.courser.bean.user.accountsafe;

import com.lorrorex.base.bean.BaseData;

public class TokenInAccountSafeData extends BaseData {
    /**
     * Null until assigned, so readers must check it before calling the body's getters.
     */
    public Rpbd rpbd;


    public class Rpbd {

        private int brco;
        private String bmsg;
        private String handleMobile;
        private String mtk;
        private String smsToken;

        public String getBmsg() {
            return bmsg;
        }

        public int getBrco() {
            return brco;
        }

        public String getHandleMobile() {
            return handleMobile;
        }

        public String getMtk() {
            return mtk;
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

        public void setHandleMobile(String handleMobile) {
            this.handleMobile = handleMobile;
        }

        public void setMtk(String mtk) {
            this.mtk = mtk;
        }

        public void setSmsToken(String smsToken) {
            this.smsToken = smsToken;
        }
    }
}
