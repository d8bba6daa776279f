/*
 * Loads the community home data through CommunityCenterApi on each onRefresh and forwards it to
 * the view. A successful reply goes to updateHome. A transport failure, a null reply, or a reply
 * that isSuccess rejects goes to showHome. No state is kept between calls.
 */
package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.CommunityCenterResult;
import com.lorrorex.courser.community.contract.CommunityHomeContract;
import com.lorrorex.courser.community.CommunityCenterApi;

/**
 * 首页
 *
 */
public class CommunityCenterPresenter2 implements CommunityHomeContract.CommunityHomePresenter {
    private CommunityHomeContract.CommunityHomeModel model;
    private CommunityHomeContract.CommunityHomeView view;

    public CommunityCenterPresenter2(CommunityHomeContract.CommunityHomeView view) {
        this.view = view;
        this.model = new CommunityCenterApi();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRefresh() {
        this.model.loadHome(new ResultCallback2<CommunityCenterResult>() {

            @Override
            public void onFail(CommunityCenterResult err) {
                view.showHome(err);
            }

            @Override
            public void onSuccess(CommunityCenterResult result) {
                // showHome receives both kinds of failure, including a null result.
                if (result == null || !result.isSuccess()){
                    view.showHome(result);
                }else {
                    view.updateHome(result);
                }
            }
        });
    }
}
