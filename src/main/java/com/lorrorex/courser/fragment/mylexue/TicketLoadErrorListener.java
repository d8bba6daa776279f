package com.lorrorex.courser.fragment.mylexue;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Without the voucher list the order goes on without a voucher.
 */
class TicketLoadErrorListener implements Response.ErrorListener {

    private final MyOrderConfirmFragment fragment;

    TicketLoadErrorListener(MyOrderConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.voucherData = null;
    }
}
