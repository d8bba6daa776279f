/*
 * Loads one page of a message-box category with a GET request and forwards the parsed
 * MessageBoxData to the caller's ResultCallback2 unchanged: cached results go through
 * onCacheSuccess and fresh ones through onSuccess, with no success check.
 */
package com.lorrorex.courser.messagebox.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.MessageBoxData;
import com.lorrorex.courser.messagebox.contract.MessageBoxContract;

public class MsgBoxDataSourceImpl implements MessageBoxContract.MsgBoxDataSource {
    /**
     * Fixed page size sent with every request; nothing in this class changes it.
     */
    private int pageSize = 20;

    @Override
    public void loadMessageBox(String categoryKey, int page, final ResultCallback2<MessageBoxData> callback) {
        // The template's placeholders are filled with category key, page and page size in that
        // order, so this argument order must match the one ApiEndpoints.sitemsgGetMessageUrl
        // expects.
        String url = String.format(ApiEndpoints.sitemsgGetMessageUrl, categoryKey, page, pageSize);

        new GetRequest<>(url, MessageBoxData.class)
                .setTag(this)
                .execute(new BaseDataCallback<MessageBoxData>() {
                    @Override
                    public void onCacheSuccess(MessageBoxData data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(MessageBoxData data) {
                        callback.onSuccess(data);
                    }
                });
    }
}
