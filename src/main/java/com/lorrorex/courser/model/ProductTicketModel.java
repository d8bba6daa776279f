package com.lorrorex.courser.model;

import com.android.volley.Response;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.model.contact.VoucherData;
import com.lorrorex.courser.network.ApiRequest;
import com.lorrorex.courser.network.NetworkQueue;

/**
 * The vouchers the user can pay a product with.
 */
public class ProductTicketModel {

    private static final int PAGE_SIZE = 20;

    /** Loads the first page of vouchers for product productId. */
    public void getTicketList(int productId, Response.Listener<VoucherData> listener, Response.ErrorListener errorListener) {
        String url = String.format(ApiEndpoints.couponsForGoodsPaymentUrl, String.valueOf(productId), 1, PAGE_SIZE);
        NetworkQueue.add(new ApiRequest<>(url, VoucherData.class, listener, errorListener), this);
    }
}
