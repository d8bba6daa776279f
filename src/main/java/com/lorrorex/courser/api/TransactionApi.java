/*
 * Fetches one page of transactions, with the page index and size formatted into the URL. The raw
 * callback's Object response is cast to TransData for onSuccess.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.trans.TransData;
import com.lorrorex.courser.contract6.TransContract;

public class TransactionApi implements TransContract.Model {

    @Override
    public void loadTrans(int pageIndx, int size, final ResultCallback2<TransData> callback) {
        new GetRequest<>(
                getTransUrl(pageIndx, size),
                TransData.class)
                .setTag(this)
                .execute(new BaseDataCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        callback.onSuccess((TransData) response);
                    }

                    @Override
                    public void onCacheSuccess(Object response) {
                        // Only null reaches the caller here; the cached response itself is
                        // discarded.
                        callback.onFail(null);
                    }
                });
    }

    public String getTransUrl(int pageIndx, int size) {
        return String.format(ApiEndpoints.transUrl, pageIndx, size);
    }
}
