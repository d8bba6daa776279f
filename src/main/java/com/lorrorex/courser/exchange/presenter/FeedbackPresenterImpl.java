/*
 * Fetches contact-feedback data through a WeChatFeedbackRepository and passes it to the view, but
 * only for a logged-in session. loadFeedback sends a reserve id as a string, while reset sends the
 * current session user's leid. When the session is not logged in, both skip the model and show a
 * login-required error instead. submit only cancels the model's pending work. Both request
 * callbacks treat a reply as usable only when it is non-null, succeeded and carries data.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.bean.my.WeChatFeedBackData;
import com.lorrorex.courser.contract6.FeedBackContract;
import com.lorrorex.courser.api.WeChatFeedbackRepository;

public class FeedbackPresenterImpl implements FeedBackContract.Presenter {
    FeedBackContract.View2 view;
    FeedBackContract.Model model;

    public FeedbackPresenterImpl(FeedBackContract.View2 view) {
        this.view = view;
        model = new WeChatFeedbackRepository();
    }

    @Override
    public void submit() {
        if (model != null) {
            model.cancel();
        }
    }

    @Override
    public void loadFeedback(long reserveId) {
        if (model != null) {
            if (Session.initInstance().isLogin()) {
                // The long id becomes its decimal string by concatenation, e.g. 42 becomes "42".
                model.submitFeedback(reserveId + "", new ResultCallback2<WeChatFeedBackData>() {
                    @Override
                    public void onCacheSuccess(WeChatFeedBackData data) {
                        view.showError(BaseErrorView.ErrorState.Error, "网络异常");
                    }

                    @Override
                    public void onSuccess(WeChatFeedBackData weChatFeedBackData) {
                        if (weChatFeedBackData != null && weChatFeedBackData.isSucceed() && weChatFeedBackData.getData() != null) {
                            view.showResult(weChatFeedBackData);
                        } else {
                            // A null reply gets the fixed network-error text. Otherwise the server
                            // message is shown, and appending "" turns a null message into the
                            // text "null" rather than passing null to the view.
                            view.showError(BaseErrorView.ErrorState.Error, weChatFeedBackData == null ? "网络异常" : weChatFeedBackData.getMessage() + "");
                        }
                    }
                });
            } else {
                view.showError(BaseErrorView.ErrorState.Error, "请登录账号联系老师");
            }
        }
    }

    @Override
    public void reset() {
        if (model != null) {
            if (Session.initInstance().isLogin()) {
                // The login check above runs before getUserInfo() is dereferenced here, so this
                // call only happens for a logged-in session.
                model.submitFeedbackDraft(Session.initInstance().getUserInfo().leid, new ResultCallback2<WeChatFeedBackData>() {
                    @Override
                    public void onCacheSuccess(WeChatFeedBackData weChatFeedBackData) {
                        view.showError(BaseErrorView.ErrorState.Error, "网络异常");

                    }

                    @Override
                    public void onSuccess(WeChatFeedBackData weChatFeedBackData) {
                        if (weChatFeedBackData != null && weChatFeedBackData.isSucceed() && weChatFeedBackData.getData() != null) {
                            view.showResult(weChatFeedBackData);
                        } else {
                            view.showError(BaseErrorView.ErrorState.Error, weChatFeedBackData == null ? "网络异常" : weChatFeedBackData.getMessage() + "");
                        }
                    }
                });
            } else {
                view.showError(BaseErrorView.ErrorState.Error, "请登录账号联系客服");
            }

        }

    }
}
