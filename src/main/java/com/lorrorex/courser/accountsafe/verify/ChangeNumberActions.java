/*
 * Contract for submitting a new phone number with its SMS code.
 */
package com.lorrorex.courser.accountsafe.verify;

public interface ChangeNumberActions {

     void submitNewPhone(final String mPhone, final String smsCode);
}
