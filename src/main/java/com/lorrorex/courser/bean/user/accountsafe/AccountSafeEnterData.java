/*
 * Types a BaseDataV2 response whose nested Rpbd body holds a flag for whether a password is set
 * and a handle mobile string, both read and written through plain accessors.
 */
package com.lorrorex.courser.bean.user.accountsafe;

import com.lorrorex.base.bean.BaseDataV2;

public class AccountSafeEnterData extends BaseDataV2<AccountSafeEnterData.Rpbd> {


    public class Rpbd {
        private boolean isSetPassword;
        private String handleMobile;

        public String getHandleMobile() {
            return handleMobile;
        }

        public boolean isSetPassword() {
            return isSetPassword;
        }

        public void setHandleMobile(String handleMobile) {
            this.handleMobile = handleMobile;
        }

        public void setSetPassword(boolean setPassword) {
            isSetPassword = setPassword;
        }
    }
}
