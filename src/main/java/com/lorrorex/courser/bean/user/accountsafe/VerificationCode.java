/*
 * Models a BaseData response whose body is kept private behind getRpbd and setRpbd. The body is an
 * RpbdBean holding brco, bmsg, a handle mobile and an SMS token.
 */
package com.lorrorex.courser.bean.user.accountsafe;

import com.lorrorex.base.bean.BaseData;

public class VerificationCode extends BaseData{
    private RpbdBean rpbd;
    public RpbdBean getRpbd() {
        return rpbd;
    }

    public void setRpbd(RpbdBean rpbd) {
       this. rpbd = rpbd;
    }
    /**
     * Declared static, so an RpbdBean can be built with new RpbdBean() and needs no enclosing
     * VerificationCode, unlike the inner Rpbd classes beside it.
     */
    public static class RpbdBean{
        private int brco;
        private String bmsg;
        private String handleMobile;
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

        public void setSmsToken(String smsToken) {
            this.smsToken = smsToken;
        }
    }
}
