/*
 * Declares the message-center contract: MsgCenterPresenter fetches a CommunityMsgCenterStatus
 * through a ResultCallback2 and can cancel that fetch, MsgCenterView shows the unread count,
 * per-subject stats, and loading, network-error and empty states, and NoticeView exposes a single
 * showNotice call.
 */
package com.lorrorex.courser.messagebox.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.messagebox.CommunityMsgCenterStatus;

import java.util.List;

/**
 * 类名：MsgCenterContract.java
 * <br>
 * 功能：社交消息中心 <br>
 */
public interface MsgCenterContract {
    interface MsgCenterPresenter extends BaseModel {
        void loadStatus(ResultCallback2<CommunityMsgCenterStatus> callback);

        void cancel();
    }

    interface MsgCenterView extends BaseView2 {
        void showError(String msg);

        void showUnreadCount(int count);

        void showSubjectStats(List<CommunityMsgCenterStatus.SubjectMsgStatsBean> subjectMsgStats);

        void showLoading();

        void showNetworkError();

        void hideLoading();

        void showEmpty();
    }

    interface NoticeView extends BasePresenter {
        void showNotice();
    }
}
