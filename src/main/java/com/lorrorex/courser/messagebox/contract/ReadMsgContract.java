/*
 * Holds the mark-as-read contracts: a data source that posts a message id and group and reports
 * the result by callback, a listener told which message was marked, and a view for loading, error
 * and result.
 */
package com.lorrorex.courser.messagebox.contract;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.messagebox.ReadMessageResultData;

public class ReadMsgContract {
    public interface ReadMsgDataSource {
        void markRead(String msgId, String group, ResultCallback2<ReadMessageResultData> callback);
    }

    public interface ReadMsgListener {
        void onMarked(String msgId, String group);
    }

    public interface ReadMsgView {
        void showLoading();
        void hideLoading();
        void showError(String msg);
        void showResult(ReadMessageResultData data);
    }
}
