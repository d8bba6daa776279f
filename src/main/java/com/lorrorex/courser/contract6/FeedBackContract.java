/*
 * Declares base-free Model, View2 and Presenter interfaces for feedback. The Model submits a
 * String body either as final feedback or as a draft and can cancel. The view shows a
 * WeChatFeedBackData result or an error with its BaseErrorView.ErrorState.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.WeChatFeedBackData;

public interface FeedBackContract {
    interface Model {
        void submitFeedback(String postBody, ResultCallback2<WeChatFeedBackData> listener);
        void submitFeedbackDraft(String postBody,ResultCallback2<WeChatFeedBackData> listener);
        void cancel();
    }

    interface View2 {

        void showError(BaseErrorView.ErrorState state, String errorMessage);

        void showResult(WeChatFeedBackData data);
    }

    interface Presenter {
        void submit();
        void loadFeedback(long workId);
        void reset();
    }
}
