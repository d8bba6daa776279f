package com.lorrorex.courser.messagebox.contract;

import com.lorrorex.courser.bean.messagebox.ReadMessageResultData;

/**
 * Marking a comment message as read from a message list.
 */
public interface CommentContract {

    interface CommentView {
        /**
         * The server accepted the read mark.
         */
        void showReadResult(ReadMessageResultData data);

        void onPostSuccess(String msg);

        void onPostFailed();

        /**
         * Called after each request, whatever its outcome.
         */
        void onPostComplete();
    }
}
