package com.lorrorex.courser.messagebox.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.MessageBoxData;
import com.lorrorex.courser.messagebox.contract.MessageBoxContract;
import com.lorrorex.courser.messagebox.contract.MessageContract;
import com.lorrorex.courser.messagebox.impl.MsgBoxDataSourceImpl;

/**
 * Loads the site messages of one type page by page through the message box data source and
 * hands each page to the view.
 */
public class MessagePresenter implements ResultCallback2<MessageBoxData> {
    private final MessageContract.MessageView view;
    private final MessageBoxContract.MsgBoxDataSource model;
    /**
     * The last page that loaded; 0 before the first.
     */
    private int page;

    public MessagePresenter(MessageContract.MessageView view) {
        this.view = view;
        this.model = new MsgBoxDataSourceImpl();
    }

    /**
     * Loads the first page of messages of the given type.
     */
    public void loadData(String type) {
        view.onLoadingStart();
        model.loadMessageBox(type, 1, this);
    }

    /**
     * Loads the page after the last one that loaded.
     */
    public void loadMore(String type) {
        view.onLoadingStart();
        model.loadMessageBox(type, page + 1, this);
    }

    @Override
    public void onSuccess(MessageBoxData data) {
        view.onLoadComplete();
        if (data == null) {
            view.showError(BaseErrorView.ErrorState.NoData, null);
            return;
        }
        if (data.rpco != 200) {
            view.showError(BaseErrorView.ErrorState.NetworkNotAvailable,
                    TextUtils.isEmpty(data.msg) ? AppRes.getString(R.string.umcsdk_network_error) : data.msg);
            return;
        }
        if (data.rpbd != null) {
            page = data.rpbd.cur;
        }
        view.showMessages(data);
        if (data.rpbd == null || data.rpbd.tot == 0) {
            view.showEmpty();
        } else if (data.rpbd.cur * data.rpbd.siz >= data.rpbd.tot) {
            view.showNoMoreData();
        }
    }

    @Override
    public void onFailure(MessageBoxData data) {
        view.onLoadComplete();
        view.showError(BaseErrorView.ErrorState.NetworkNotAvailable,
                data == null || TextUtils.isEmpty(data.msg) ? AppRes.getString(R.string.umcsdk_network_error) : data.msg);
    }
}
