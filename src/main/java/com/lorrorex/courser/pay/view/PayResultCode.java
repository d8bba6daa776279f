/*
 * Lists the outcomes a payment response can carry. ThirdPayActivity acts only on SUCCESS.
 */
package com.lorrorex.courser.pay.view;

public enum PayResultCode {
    SUCCESS, FAIL, CANCEL, CONFIRMING, UNKNOWN
}
