/*
 * Marks one message as read. onMarked shows loading and hands the user and message ids to the data
 * source, which calls back onSuccess or onFailure here. Those callbacks hide loading and pass
 * either the result or an error text to the view; nothing is shown when the view is null.
 */
package com.lorrorex.courser.messagebox.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.messagebox.ReadMessageResultData;
import com.lorrorex.courser.messagebox.contract.ReadMsgContract;
import com.lorrorex.courser.messagebox.impl.ReadMsgDataSourceImpl;

public class ReadMessagePresenter implements ReadMsgContract.ReadMsgListener, ResultCallback2<ReadMessageResultData> {
    private ReadMsgContract.ReadMsgView view;
    private ReadMsgContract.ReadMsgDataSource model;

    public ReadMessagePresenter(ReadMsgContract.ReadMsgView view) {
        this.view = view;
        this.model = new ReadMsgDataSourceImpl();
    }

    @Override
    public void onMarked(String userId, String msgId) {

        if (null != view)
            view.showLoading();
        model.markRead(userId, msgId, this);
    }


    @Override
    public void onFailure(ReadMessageResultData data) {
        if (null != view) {
            view.hideLoading();
            if (null != data) {
                view.showError(data.toString());
            }
        }
    }


    @Override
    public void onSuccess(ReadMessageResultData data) {
        if (null != view) {
            view.hideLoading();
            if (null == data) {
                view.showError("无数据");
                return;
            }
            // Code 200 counts as success; any other code shows the server's msg text.
            if (data.rpco == 200) {
                view.showResult(data);
            } else {
                view.showError(data.msg);
            }
        }
    }
}
