/*
 * Presenter for the entrance screen: it owns a RedPacketModel, asks it for the user's entrance
 * state and turns the response into one or more view calls. A response that is null, not succeeded
 * or without data ends in onLoadFailed, and so does one marked as no entrance. onDestroy cancels
 * the model's pending requests but keeps the view reference, and the callbacks check the view for
 * null before using it.
 */
package com.lorrorex.courser.drainageredpacket.h;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketEntranceBean;
import com.lorrorex.courser.drainageredpacket.e.EntranceContract;
import com.lorrorex.courser.drainageredpacket.g.RedPacketModel;

public class EntrancePresenterImpl implements EntranceContract.EntrancePresenter {

    private RedPacketModel model;
    private EntranceContract.EntranceView view;

    public EntrancePresenterImpl(EntranceContract.EntranceView view) {
        this.view = view;
        this.model = new RedPacketModel();
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.cancelRequests();
        }
    }
    /**
     * description: 获取当前状态的信息
     **/
    @Override
    public void loadEntrance(long userId) {
        model.fetchEntrance(userId, new ResultCallback2<RedPacketEntranceBean>() {
            @Override
            public void onFailure(RedPacketEntranceBean dataBeanBaseBean) {
                if (view != null) {
                    view.onLoadFailed();
                }
            }

            @Override
            public void onSuccess(RedPacketEntranceBean dataBeanBaseBean) {
                if (dataBeanBaseBean != null && dataBeanBaseBean.isSucceed() && dataBeanBaseBean.getData() != null) {
                    RedPacketEntranceBean.DataBean data = dataBeanBaseBean.getData();
                    if (view != null) {
                        // The withdraw and record flags are tested independently. When both are
                        // set and the cash-out URL is non-empty, both pages are requested,
                        // withdraw first. An empty URL skips both.
                        if (data.isWithdraw() && !TextUtils.isEmpty(data.getCashOutUrl())) {
                            view.showWithdrawPage(data.getCashOutUrl());
                        }
                        if (data.isRedPacketRecord() && !TextUtils.isEmpty(data.getCashOutUrl())) {
                            view.showRecordPage(data.getCashOutUrl());
                        }
                        // This is checked after the page calls, so a response flagged as no
                        // entrance reports failure even if a page was already requested. Inside
                        // the anonymous callback, this.onFailure routes to view.onLoadFailed.
                        if (data.isNoEntrance()) {
                            this.onFailure(dataBeanBaseBean);
                        }
                    }

                } else {
                    this.onFailure(dataBeanBaseBean);
                }
            }
        });
    }
}
