/*
 * Loads the available decorations with one GET and applies a chosen one by id with another, each
 * relaying its result to a ResultCallback2. In both calls network results go to onSuccess and
 * cache-path results to onFailure. The two calls share no state, so either may be used alone.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.my.choosedecorate.ChooseDecorateData;
import com.lorrorex.courser.contract6.DecorateContract;

/**
 * 更换装饰
 */

public class DecorateRepository implements DecorateContract.Model {
    @Override
    public void loadDecorates(final ResultCallback2<ChooseDecorateData> callback) {
        GetRequest<ChooseDecorateData> request = new GetRequest<>(getChooseDecorateUrl(),ChooseDecorateData.class);
        request.setTag(this).execute(new BaseDataCallback<ChooseDecorateData>(){
            @Override
            public void onCacheSuccess(ChooseDecorateData x) {
                callback.onFailure(x);
            }

            @Override
            public void onSuccess(ChooseDecorateData x) {
                callback.onSuccess(x);
            }
        });
    }

    @Override
    public void chooseDecorate(long id, final ResultCallback2<CommonBean> callback) {
        // The choice is made by a GET whose URL carries the id; no request body is sent.
        GetRequest<CommonBean> request = new GetRequest<>(getDecorateUrl(id), CommonBean.class);
        request.setTag(this).execute(new BaseDataCallback<CommonBean>(){
            @Override
            public void onCacheSuccess(CommonBean x) {
                callback.onFailure(x);
            }

            @Override
            public void onSuccess(CommonBean x) {
                  callback.onSuccess(x);
            }
        });
    }



    public String getChooseDecorateUrl(){
        // Formatted with no arguments, so the template must hold no argument-taking conversion.
        return String.format(ApiEndpoints.getDecorateUrl);
    }


    public String getDecorateUrl(long id){
        // The id fills the template's conversion, which must accept a long.
        return String.format(ApiEndpoints.updateDecorateUrl,id);
    }
}
