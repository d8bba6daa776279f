/*
 * Implements the sign model with the shared GetRequest helper. It adapts the helper's
 * BaseDataCallback results to the ResultCallback2 that the caller passes in.
 */
package com.lorrorex.courser.sign.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.sign.SignStateBean;
import com.lorrorex.courser.sign.contract.SignContract;

/**
 * Fetches the sign state with a GET request to ApiEndpoints.signStatusUrl.
 */
public class SignRemoteModel implements SignContract.SignModel {

    @Override
    public void loadSignState(ResultCallback2<SignStateBean> callback) {
    }

    @Override
    public void querySignState(final ResultCallback2<SignStateBean> callback) {
        // Success and error results are both forwarded to the caller's callback unchanged, with no
        // rpco check here; SignPresenterImpl does that check.
        new GetRequest<>(ApiEndpoints.signStatusUrl, SignStateBean.class).execute(new BaseDataCallback<SignStateBean>() {
            @Override
            public void onSuccess(final SignStateBean result) {
                callback.onSuccess(result);
            }
            @Override
            public void onError(SignStateBean error) {
                callback.onError(error);
            }
        });
    }
}
