/*
 * Updates the delivery address of a logistics record with a JSON POST and fetches a record's
 * tracking state with a GET. Each call stores its request in its own field, so cancelRequest can
 * stop the latest of each kind; starting a call again replaces its field. Address updates succeed
 * only on a non-null, successful response with data, while state results are forwarded as
 * delivered. In both calls, cache-path results go to onFailure.
 */
package com.lorrorex.courser.api;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.my.LogisticsStateData;
import com.lorrorex.courser.bean.my.UpdateLogisticsAddress;
import com.lorrorex.courser.contract6.LogisticsContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流
 */
public class LogisticsRepository implements LogisticsContract.Model {


    /**
     * Latest tracking-state request, replaced on each fetchLogisticsState call.
     */
    private BaseRequest<LogisticsStateData> stateRequest;
    /**
     * Latest address-update request, replaced on each modifyLogisticsAddress call.
     */
    private BaseRequest addressRequest;


    @Override
    public void modifyLogisticsAddress(String receiverAddress, String receiverName, String receiverPhone, String recordId,long userAddressId,final ResultCallback2<UpdateLogisticsAddress> callback) {
         String url = ApiEndpoints.logisticsUpdateAddressUrl;
         JSONObject object = new JSONObject();
         try {
              // putOpt skips a null value, so a null address, name, phone or recordId is left out
              // of the body rather than sent as null. userAddressId is a primitive and is always
              // present.
              object.putOpt("receiverAddress",receiverAddress);
              object.putOpt("receiverName",receiverName);
              object.putOpt("receiverPhone",receiverPhone);
              object.putOpt("recordId",recordId);
              object.putOpt("userAddressId",userAddressId);
         } catch (JSONException e) {
              // On JSONException the update is still posted with the fields put so far.
              e.printStackTrace();
         }

         addressRequest = new PostJsonRequest<UpdateLogisticsAddress>(url,UpdateLogisticsAddress.class).setTag(this).setJsonParams(object).execute(new BaseDataCallback<UpdateLogisticsAddress>(){
              @Override
              public void onCacheSuccess(UpdateLogisticsAddress x) {
                   callback.onFailure(x);
              }

              @Override
              public void onSuccess(UpdateLogisticsAddress x) {
                   // A successful response without data is reported as a failure.
                   if(x == null || !x.isSucceed() || x.getData() == null){
                        callback.onFailure(x);
                   }else{
                        callback.onSuccess(x);
                   }
              }
         });

    }

    @Override
    public void fetchLogisticsState(String recordId, final ResultCallback2<LogisticsStateData> callback){

        // recordId fills the detail template's single conversion.
        String url = String.format(ApiEndpoints.logisticsDetailUrl,recordId);
        stateRequest = new GetRequest<>(url,LogisticsStateData.class).setTag(this).execute(new BaseDataV2Callback<LogisticsStateData>(){
            @Override
            public void onCacheSuccess(LogisticsStateData x) {
                // Unlike the address update, callback is null-checked here, so passing null is
                // tolerated and the result is dropped.
                if(callback != null)
                   callback.onFailure(x);
            }

            @Override
            public void onSuccess(LogisticsStateData x) {
                if(callback != null)
                   callback.onSuccess(x);
            }
        });

    }

    @Override
    public void cancelRequest() {
        // Both requests are cancelled independently; either field may still be null if its call
        // was never made.
        if(stateRequest!=null)stateRequest.cancel();
        if(addressRequest!=null)addressRequest.cancel();
    }
}
