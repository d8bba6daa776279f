/*
 * Pages through one category's message box. loadMessages fetches page 1, while loadMoreMessages
 * and onDeleteSuccess ask the data source for the page after the one last stored. The data source
 * reports back through onSuccess or onFailure on this presenter. The last successful response is
 * kept in data, and its rpbd paging fields (cur, siz, tot) decide whether another page exists.
 * Along the way the view is told to show or hide its loading, data, empty and error states.
 */
package com.lorrorex.courser.messagebox.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.MessageBoxData;
import com.lorrorex.courser.messagebox.contract.MessageBoxContract;
import com.lorrorex.courser.messagebox.impl.MsgBoxDataSourceImpl;

public class MessageBoxListPresenter implements MessageBoxContract.MsgBoxDeleteCallback, ResultCallback2<MessageBoxData> {
    private MessageBoxContract.MsgBoxDataSource model;
    private MessageBoxContract.MsgBoxView view;
    /**
     * Holds the last response with code 200 and is null until the first successful load, which
     * makes loadMoreMessages fall back to page 1.
     */
    private MessageBoxData data;

    public MessageBoxListPresenter(MessageBoxContract.MsgBoxView view) {
        this.view = view;
        this.model = new MsgBoxDataSourceImpl();
    }

    /**
     * Loads the first page of the messages of the given category.
     */
    public void loadMessages(String categoryKey) {
        if (null != view) {
            view.showLoading();
        }
        model.loadMessageBox(categoryKey, 1, this);
    }

    /**
     * Loads the page after the last one that loaded, or hides the empty view when all are shown.
     */
    public void loadMoreMessages(String categoryKey) {
        if (null == data || null == data.rpbd) {
            loadMessages(categoryKey);
            return;
        }
        // The number of items shown so far is cur * siz. For example, cur 2, siz 10 and tot 25
        // gives 20 < 25, so page 3 is requested; with tot 20 the empty view is hidden instead.
        if (data.rpbd.cur * data.rpbd.siz < data.rpbd.tot) {
            model.loadMessageBox(categoryKey, data.rpbd.cur + 1, this);
        } else if (null != view) {
            view.hideEmpty();
        }
    }

    @Override
    public void onDeleteSuccess(String userId) {
        if (null != data && null != data.rpbd) {
            // Uses the same paging check as loadMoreMessages and passes its userId argument as the
            // key to the data source; nothing happens when no page has loaded yet.
            int curCount = data.rpbd.cur * data.rpbd.siz;
            if (curCount < data.rpbd.tot) {
                model.loadMessageBox(userId, data.rpbd.cur + 1, this);
            } else if (null != view) {
                view.hideEmpty();
            }
        }
    }

    @Override
    public void onDeleteError(String userId) {
        if (null != view) {
            view.showLoading();
        }
        // After a failed delete the list reloads from page 1 with the loading indicator shown.
        model.loadMessageBox(userId, 1, this);
    }


    @Override
    public void onFailure(MessageBoxData data) {
        if (null != view) {
            view.hideLoading();
        }

        if (null != data) {
            view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, TextUtils.isEmpty(data.msg) ? AppRes.getString(R.string.umcsdk_network_error) : data.msg);
        }
    }

    @Override
    public void onSuccess(MessageBoxData data) {
        if (null != view) {
            view.hideLoading();
        }

        if (null == data) {
            view.showError(BaseErrorView.ErrorState.NoData, data);
            return;
        }

        if (data.rpco == 200) {
            view.showData(data);
            // Only responses with code 200 are stored, so a failed page leaves the earlier paging
            // state for the next loadMoreMessages.
            this.data = data;
            // A total of zero shows the empty state on top of the data already passed to showData.
            if (null != data.rpbd && data.rpbd.tot == 0) {
                view.showEmpty();
            }
        } else {
            view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, TextUtils.isEmpty(data.msg) ? AppRes.getString(R.string.umcsdk_network_error) : data.msg);
        }
    }
}
