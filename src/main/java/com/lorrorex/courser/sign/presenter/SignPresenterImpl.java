/*
 * Loads the user's sign state through SignRemoteModel.querySignState and passes the state string
 * to the view. Every unusable answer is replaced with "NOT_SIGN_IN".
 */
package com.lorrorex.courser.sign.presenter;

import android.content.Context;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.bean.sign.SignStateBean;
import com.lorrorex.courser.main.view.HomeFragment2;
import com.lorrorex.courser.sign.contract.SignContract;
import com.lorrorex.courser.sign.model.SignRemoteModel;

public class SignPresenterImpl implements SignContract.SignPresenter {

    HomeFragment2 view;
    SignRemoteModel model;
    Context context;
    public SignPresenterImpl(Context context, SignContract.SignView2 view) {
        this.context = context;
        // The parameter accepts any SignView2, but the cast requires a HomeFragment2; any other
        // view type throws ClassCastException here.
        this.view = (HomeFragment2) view;
        model = new SignRemoteModel();
    }

    @Override
    public void loadSignState() {
        model.querySignState(new ResultCallback2<SignStateBean>() {
            @Override
            public void onError(SignStateBean data) {
                if (view != null) {
                    view.showSignState("NOT_SIGN_IN");
                }
            }

            @Override
            public void onSuccess(SignStateBean data) {
                // A 200 response with a non-empty rpbd and a live view shows rpbd. Otherwise this
                // reuses onError(null), which shows "NOT_SIGN_IN" only while view is not null.
                if (data.rpco == 200){
                    if (view != null && !StringUtils.isEmpty(data.getRpbd())) {
                        view.showSignState(data.getRpbd());
                    } else {
                        onError(null);
                    }
                }else {
                    onError(null);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void reset() {
    }
}
