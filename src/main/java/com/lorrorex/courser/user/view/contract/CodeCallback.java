/*
 * Reports a code request: the full VerificationCode on success, only its RpbdBean body on failure.
 */
package com.lorrorex.courser.user.view.contract;

import com.lorrorex.courser.bean.user.accountsafe.VerificationCode;

public interface CodeCallback {
    void onCodeSent(VerificationCode data);
    void onCodeFailed(VerificationCode.RpbdBean data);
}
