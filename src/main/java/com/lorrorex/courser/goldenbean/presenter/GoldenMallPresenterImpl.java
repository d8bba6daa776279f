/*
 * Loads mall data once per refresh and turns the outcome into navigation. A success with a body
 * opens that page, and a success without one does nothing. A failure opens a link taken from the
 * error message, or an empty string when there is none.
 */
package com.lorrorex.courser.goldenbean.presenter;

import android.text.TextUtils;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.goldenbean.GoldenMallBean;
import com.lorrorex.courser.goldenbean.contract.GoldenMallContract;
import com.lorrorex.courser.goldenbean.impl.MallLoaderImpl;

public class GoldenMallPresenterImpl implements GoldenMallContract.Refreshable {

    private GoldenMallContract.MallNavigator view;
    private GoldenMallContract.MallLoader model;

    public GoldenMallPresenterImpl(GoldenMallContract.MallNavigator view) {
        this.view = view;
        model = new MallLoaderImpl();
    }


    @Override
    public void refresh() {
        model.loadMall(new BaseDataCallback<GoldenMallBean>() {


            @Override
            public void onSuccess(final GoldenMallBean result) {
                if (result.rpbd != null) {
                    view.openPage(result.rpbd);
                }
            }

            @Override
            public void onFailure(GoldenMallBean errorResult) {
                // A null result or an empty message both fall back to opening an empty link.
                if (errorResult != null && !TextUtils.isEmpty(errorResult.msg)) {
                    view.openLink(errorResult.msg);
                } else {
                    view.openLink("");
                }
            }
        });
    }


}
