/*
 * Groups the message-box contracts: a data source that loads one page of a category through a
 * ResultCallback2, a view that shows loading, empty, data or error states, and a callback that
 * reports a delete's success by item id or its failure message.
 */
package com.lorrorex.courser.messagebox.contract;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.courser.bean.main.MessageBoxData;

public interface MessageBoxContract {
    interface MsgBoxDataSource {
        void loadMessageBox(String categoryKey, int page, ResultCallback2<MessageBoxData> callback);
    }

    interface MsgBoxView {
        void showLoading();
        void hideLoading();
        void showEmpty();
        void hideEmpty();
        void showData(MessageBoxData data);

        void showError(ErrorState state, Object defaultErrorObject);
    }

    interface MsgBoxDeleteCallback {
        void onDeleteSuccess(String itemId);

        void onDeleteError(String msg);
    }
}
