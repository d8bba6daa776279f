/*
 * Declares the payment methods and ties each one to a fixed integer code. fromCode maps a code
 * back to its method.
 */
package com.lorrorex.courser.pay.view;

public enum PayMethod {
    /**
     * The codes do not follow declaration order, so use getCode and fromCode rather than ordinal()
     * to convert.
     */
    Account(8), AliPay(1), WxPay(2), QQWallet(4),
    ParentPay(5), JdPay(6);
    private int code;

    PayMethod(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Maps only 1, 2, 4, 5, 6 and 8. Any other code yields null, so callers must check the result.
     */
    public static PayMethod fromCode(int code) {
        switch (code) {
            case 1:
                return AliPay;

            case 2:
                return WxPay;

            case 4:
                return QQWallet;

            case 5:
                return ParentPay;

            case 6:
                return JdPay;

            case 8:
                return Account;

            default:
                return null;
        }
    }
}
