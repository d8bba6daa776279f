package com.lorrorex.courser.messagebox.contract;

import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.courser.bean.main.MessageBoxData;

/**
 * A paged list of site messages of one type ("system", "goods", ...).
 */
public interface MessageContract {

    interface MessageView {
        void onLoadingStart();

        void onLoadComplete();

        /**
         * One page of messages; the view appends it after loadMore and replaces its list after
         * loadData.
         */
        void showMessages(MessageBoxData data);

        void showError(ErrorState errorState, Object msg);

        void showNoMoreData();

        void showEmpty();
    }
}
