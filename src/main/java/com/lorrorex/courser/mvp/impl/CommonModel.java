/*
 * Requests one CommonBean by id and passes every result straight to the caller. Network results go
 * to onSuccess whatever their isSuccess state, and cached results go to onFailure. No request is
 * stored or tagged, so this model has no way to cancel one.
 */
package com.lorrorex.courser.mvp.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.contract9.CommonRequestContract;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> CommonModel
 */
public class CommonModel implements CommonRequestContract.CommonRequestPresenter {


    @Override
    public void requestCommonData(long currentId,ResultCallback2<CommonBean> callback) {
        // A new request is sent on each call; earlier ones are left running.
        GetRequest<CommonBean> syllabusRequest = new GetRequest<>(buildCommonUrl(currentId), CommonBean.class);
        syllabusRequest.execute(new BaseDataCallback<CommonBean>() {
            @Override
            public void onCacheSuccess(CommonBean common) {
                if (callback != null) {
                    callback.onFailure(common);
                }
            }

            @Override
            public void onSuccess(CommonBean common) {
                if (callback != null) {
                    callback.onSuccess(common);
                }
            }
        });
    }

    /**
     * currentId fills the single placeholder of subListUrl; for example, 42 produces the endpoint
     * with 42 in that position.
     */
    public String  buildCommonUrl(long currentId) {
      return String.format(ApiEndpoints.subListUrl, currentId);
    }
}
