package com.lorrorex.courser.messagebox.presenter;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.courser.bean.messagebox.CommunityMsgCenterStatus;
import com.lorrorex.courser.eventbus.messagebox.MyMsgDataUpdateEvent;
import com.lorrorex.courser.messagebox.contract.MsgCenterContract;
import com.lorrorex.courser.messagebox.impl.MsgCenterPresenterImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for the community message center. It loads the status through the model and sends the
 * unread count to both the view and shared preferences.
 */
public class CommunityMsgCenterPresenter implements MsgCenterContract.NoticeView {
    private MsgCenterContract.MsgCenterView view;
    private MsgCenterContract.MsgCenterPresenter model;


    public CommunityMsgCenterPresenter(MsgCenterContract.MsgCenterView view) {
        this.view = view;
        model = new MsgCenterPresenterImpl();
    }

    @Override
    public void showNotice() {
        model.loadStatus(new ResultCallback2<CommunityMsgCenterStatus>() {
            @Override
            public void onFailure(CommunityMsgCenterStatus status) {
                //加载失败
                String err = "";
                // A null status still reaches the view as an error, with an empty message.
                if (status != null) {
                    err = status.msg;
                }
                view.hideLoading();
                view.showError(err);
            }

            @Override
            public void onSuccess(CommunityMsgCenterStatus response) {
                //加载成功
                if (response.getRpbd() != null) {
                    // A missing or empty subject list shows the empty state, and the stored unread
                    // count is left as it was.
                    if (!(response.getRpbd().getSubjectMsgStats() == null || response.getRpbd().getSubjectMsgStats().size() <= 0)) {
                        //更新未读数量
                        int unreadTotal = response.getRpbd().getUnreadTotal();
                        // Counts of zero or below are stored as 0, so the preference never holds a
                        // negative value.
                        if (unreadTotal > 0)
                            SharedPrefsUtil.putDefault(BaseApplication.getContext(), "my_box_question_community_msg", unreadTotal);
                        else
                            SharedPrefsUtil.putDefault(BaseApplication.getContext(), "my_box_question_community_msg", 0);
                        // Posted after the preference write, so listeners that read
                        // "my_box_question_community_msg" see the new count.
                        EventBus.getDefault().post(MyMsgDataUpdateEvent.build("questionCommunityMsg"));
                        view.showNetworkError();
                        view.showSubjectStats(response.getRpbd().getSubjectMsgStats());
                        view.showUnreadCount(unreadTotal);

                    } else {
                        view.showEmpty();
                    }
                } else //发生错误
                {
                    // A response without a body goes through the failure path, and its msg becomes
                    // the error text.
                    this.onFailure(response);
                }
            }
        });
    }

    @Override
    public void release() {
        model.cancel();
    }
}
