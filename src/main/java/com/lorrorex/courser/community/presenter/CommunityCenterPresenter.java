/*
 * Presenter that loads the community center data through CommunityCenterModel on each
 * refreshCenter call and maps the response onto the view. A non-empty list goes to onSuccess and
 * an empty one to showLoading. Any other outcome goes to showMessage.
 */
package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.CommunityCenterResult;
import com.lorrorex.courser.community.contract.CommunityCenterContract;
import com.lorrorex.courser.community.CommunityCenterModel;

/**
 * @ClassName: CommunityCenterPresenter
 * @Description: 社区中心Presenter
 */

public class CommunityCenterPresenter implements CommunityCenterContract.CommunityCenterPresenter {

    private CommunityCenterContract.CommunityCenterView view;
    private CommunityCenterContract.CommunityCenterModel model;

    public CommunityCenterPresenter(CommunityCenterContract.CommunityCenterView view) {
        this.view = view;
        model = new CommunityCenterModel();
    }

    @Override
    public void refreshCenter() {
        model.loadCommunityCenter(new ResultCallback2<CommunityCenterResult>() {
            @Override
            public void onSuccess(CommunityCenterResult communityCenterResult) {
                // Success needs rpco 200 and a non-null rpbd; for example rpco 200 with zero items
                // calls showLoading, while any other code with a msg shows that msg.
                if (communityCenterResult != null && communityCenterResult.rpco == 200 && communityCenterResult.rpbd != null) {
                    if (communityCenterResult.rpbd.size() > 0) {
                        view.onSuccess(communityCenterResult.rpbd);
                    } else {
                        view.showLoading();
                    }
                } else if (communityCenterResult != null && communityCenterResult.msg != null) {
                    view.showMessage(communityCenterResult.msg);
                } else {
                    // With neither a usable body nor a message, showMessage still runs with an
                    // empty string, so the view hears about every outcome.
                    view.showMessage("");
                }
            }

            @Override
            public void onFailure(CommunityCenterResult communityCenterResult) {
                if (communityCenterResult != null && communityCenterResult.msg != null) {
                    view.showMessage(communityCenterResult.msg);
                } else {
                    view.showMessage("");
                }
            }
        });
    }

    @Override
    public void detach() {
        // Only the model is dropped; refreshCenter must not be called after detach because it
        // dereferences model.
        if (model != null) {
            model = null;
        }
    }
}
