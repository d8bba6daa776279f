/*
 * Loads one page of logistics records by POSTing paging fields and an optional status filter as
 * JSON. A response counts as success only when it is non-null, reports success and carries data;
 * everything else, including cache-path results, goes to onFailure. The last request is kept so
 * cancelRequest can stop it.
 */
package com.lorrorex.courser.api;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.my.LogisticsListData;
import com.lorrorex.courser.contract6.LogisticsListContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取物流列表
 */
public class LogisticsListFetcher implements LogisticsListContract.Model {


    /**
     * Holds only the latest request, so an earlier one still running is not cancelled by
     * cancelRequest.
     */
    private BaseRequest request;

    @Override
    public void loadLogisticsList(int index,final int size,int status,final ResultCallback2<LogisticsListData> callback) {

        String url = ApiEndpoints.logisticsPageUrl;
        JSONObject object = new JSONObject();
        try {
            object.putOpt("page_index",index);
            object.putOpt("page_size",size);
            // A status of -1 means no filter and the field is left out. Passing 2 sends status 2,
            // while -1 sends only page_index and page_size.
            if(status != -1){
                object.putOpt("status",status);
            }
        } catch (JSONException e) {
            // On JSONException the request is still sent with the fields put so far.
            e.printStackTrace();
        }

        request = new PostJsonRequest<LogisticsListData>(url,LogisticsListData.class).setTag(this).setJsonParams(object).execute(new BaseDataCallback<LogisticsListData>(){
            @Override
            public void onCacheSuccess(LogisticsListData x) {
                callback.onFailure(x);
            }

            @Override
            public void onSuccess(LogisticsListData x) {
                // A successful response with null data is treated as a failure.
                if(x == null || !x.isSucceed()|| x.getData() == null){
                    callback.onFailure(x);
                }else{
                    callback.onSuccess(x);
                }
            }
        });

    }

    @Override
    public void cancelRequest() {
        if(request!=null)request.cancel();
    }
}
