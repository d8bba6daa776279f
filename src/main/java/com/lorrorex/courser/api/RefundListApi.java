/*
 * Fetches one page of refunds, with the page and size formatted into the URL.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.refund.RefundListData;
import com.lorrorex.courser.contract6.RefundListContract;

public class RefundListApi implements RefundListContract.RefundListModel {

    @Override
    public void loadRefundList(int page, int size, String lastId, final ResultCallback2<RefundListData> callback) {
        new GetRequest<>(
                getRefundListUrl(page, size),
                RefundListData.class)
                .setTag(this)
                .execute(new BaseDataCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        callback.onSuccess((RefundListData) response);
                    }

                    @Override
                    public void onCacheSuccess(Object response) {
                        callback.onFail(null);
                    }
                });
    }

    public String getRefundListUrl(int page, int size) {
        return String.format(ApiEndpoints.cartRefundListUrl, page, size);
    }
}
