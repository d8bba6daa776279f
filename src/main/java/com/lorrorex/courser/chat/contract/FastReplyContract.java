/*
 * Declares the quick-reply contract as three nested interfaces. One receives a list of
 * FastReplyBean.RpbdBean, one extends BasePresenter with an empty-state hook, and one extends
 * BaseModel and loads replies through a ResultCallback2.
 */
package com.lorrorex.courser.chat.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.fastreply.FastReplyBean;

import java.util.List;

public interface FastReplyContract {

    interface FastReplyListView extends BaseView2 {
        void showData(List<FastReplyBean.RpbdBean> course);
    }

    interface FastReplyView2 extends BasePresenter {
        void showEmptyState();
    }

    interface FastReplyPresenter extends BaseModel {
        /**
         * FastReplyPresenterImpl implements this as a single GET and passes its results to the
         * callback.
         */
        void loadFastReplies(ResultCallback2 callback);
    }
}
