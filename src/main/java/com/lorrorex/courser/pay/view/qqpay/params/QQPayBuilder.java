package com.lorrorex.courser.pay.view.qqpay.params;

import com.lorrorex.courser.pay.view.qqpay.QQPayParams;

/**
 * Builds the parameters of a QQ Wallet payment (same as QQPayParams.Builder).
 */
public class QQPayBuilder extends QQPayParams.Builder {
}
