package com.lorrorex.courser.messagebox.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.messagebox.ReadMessageResultData;
import com.lorrorex.courser.messagebox.contract.CommentContract;
import com.lorrorex.courser.messagebox.contract.ReadMsgContract;
import com.lorrorex.courser.messagebox.impl.ReadMsgDataSourceImpl;

/**
 * Marks a tapped comment message as read through the read-message data source and reports the
 * outcome to the comment list.
 */
public class CommentReplyPresenter implements ResultCallback2<ReadMessageResultData> {
    private final CommentContract.CommentView view;
    private final ReadMsgContract.ReadMsgDataSource model;

    public CommentReplyPresenter(CommentContract.CommentView view) {
        this.view = view;
        this.model = new ReadMsgDataSourceImpl();
    }

    /**
     * Marks the message msgId of the given group ("goods", ...) as read.
     */
    public void reply(String msgId, String group) {
        model.markRead(msgId, group, this);
    }

    @Override
    public void onSuccess(ReadMessageResultData data) {
        if (data != null && data.rpco == 200) {
            view.onPostSuccess(data.msg);
            view.showReadResult(data);
        } else {
            view.onPostFailed();
        }
        view.onPostComplete();
    }

    @Override
    public void onFailure(ReadMessageResultData data) {
        view.onPostFailed();
        view.onPostComplete();
    }
}
