/*
 * Loads one page of the mall list with a GET request and passes every answer, successful or not,
 * straight to the caller's callback.
 */
package com.lorrorex.courser.presenter3;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.mall.MallListData;
import com.lorrorex.courser.contract5.MallContract;

public class MallListPresenterImpl implements MallContract.MallPresenter {

    private int pageSize = 20;

    @Override
    public void loadMallList(int mallType, int pageNum, final ResultCallback2<MallListData> callback) {
        // The URL is filled in the order page number, mall type, page size and then the constant
        // 1.
        String url = String.format(ApiEndpoints.goodsListUrl, pageNum,
                mallType, pageSize, 1);
        // A new request is made on each call and is not kept, so nothing here cancels it.
        GetRequest request = new GetRequest<>(url,
                MallListData.class);
        request.setTag(this);
        request.execute(new BaseDataCallback<MallListData>() {
            @Override
            public void onCacheSuccess(MallListData data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(MallListData data) {
                // The data is forwarded without any success check, so the caller must inspect it.
                callback.onSuccess(data);
            }
        });

    }
}
