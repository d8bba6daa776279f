package com.lorrorex.courser.fragment.mylexue;

import com.lorrorex.base.error.BaseErrorView;

/**
 * Retry in the order confirmation's error view loads the addresses again.
 */
class RetryLoadListener implements BaseErrorView.ErrorRetryListener {

    private final MyOrderConfirmFragment fragment;

    RetryLoadListener(MyOrderConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.loadAddressData();
    }
}
