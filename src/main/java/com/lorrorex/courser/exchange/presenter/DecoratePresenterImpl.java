/*
 * Lets the user list and pick a decoration through a DecorateRepository. selectDecorate sends the
 * chosen id and reports either success or the server message. clearSelection loads the available
 * decorations and prepends a default entry before showing them. In both success callbacks, a null
 * reply or an rpco other than 200 ends the path with msg, or with null when the reply itself is
 * null.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.my.choosedecorate.ChooseDecorateData;
import com.lorrorex.courser.bean.my.choosedecorate.DecorateData;
import com.lorrorex.courser.contract6.DecorateContract;
import com.lorrorex.courser.api.DecorateRepository;

public class DecoratePresenterImpl implements DecorateContract.Presenter {
    DecorateContract.View2 view;
    DecorateContract.Model model;

    public DecoratePresenterImpl(DecorateContract.View2 view) {
        this.view = view;
        model = new DecorateRepository();
    }

    @Override
    public void selectDecorate(long decorateId) {
        model.chooseDecorate(decorateId, new ResultCallback2<CommonBean>() {

            @Override
            public void onCacheSuccess(CommonBean commonBean) {
                view.showError(null);
            }

            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean == null || commonBean.rpco != 200) {
                    view.showError(commonBean == null ? null : commonBean.msg);
                    return;
                }
                view.showSubmitSuccess();
            }
        });
    }

    @Override
    public void clearSelection() {
        model.loadDecorates(new ResultCallback2<ChooseDecorateData>() {
            @Override
            public void onCacheSuccess(ChooseDecorateData chooseDecorateData) {
                view.showMessage(null);
            }

            @Override
            public void onSuccess(ChooseDecorateData chooseDecorateData) {
                if (chooseDecorateData == null || chooseDecorateData.rpco != 200) {
                    view.showMessage(chooseDecorateData == null ? null : chooseDecorateData.msg);
                    return;
                }
                // The prepended entry has decorateId 0 and goes in at index 0, so it is always
                // first in the list handed to showDecorates. This needs rpbd and decorateShowList
                // to be non-null and the list to accept insertion.
                DecorateData data = new DecorateData();
                data.decorateId = 0L;
                data.desc = "默认";
                chooseDecorateData.rpbd.decorateShowList.add(0, data);
                view.showDecorates(chooseDecorateData);
            }
        });
    }

}
