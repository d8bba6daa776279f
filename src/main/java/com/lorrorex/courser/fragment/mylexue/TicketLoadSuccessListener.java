package com.lorrorex.courser.fragment.mylexue;

import com.android.volley.Response;
import com.lorrorex.courser.model.contact.VoucherData;

/**
 * Keeps the voucher the product can be paid with and shows it in the product view.
 */
class TicketLoadSuccessListener implements Response.Listener<VoucherData> {

    private final MyOrderConfirmFragment fragment;

    TicketLoadSuccessListener(MyOrderConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(VoucherData data) {
        fragment.voucherData = data;
        // The vouchers are asked for in onCreate, so the reply may come before the view exists.
        if (data != null && fragment.productView != null) {
            fragment.productView.setVoucherView(data);
        }
    }
}
