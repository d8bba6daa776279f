package com.lorrorex.courser.messagebox.contract;

import com.lorrorex.courser.bean.messagebox.CommunityMsgCenterStatus;

import java.util.List;

/**
 * 功能描述：空实现 Null Pattern
 */

public class EmptyMsgCenterView implements MsgCenterContract.MsgCenterView {
    /**
     * Every method here does nothing, so this can stand in where no real view is attached and
     * callers need no null check.
     */
    @Override
    public void showError(String msg) {
        //Do Nothing
    }

    @Override
    public void showUnreadCount(int count) {
        //Do Nothing
    }

    @Override
    public void showSubjectStats(List<CommunityMsgCenterStatus.SubjectMsgStatsBean> subjectMsgStats) {
        //Do Nothing
    }

    @Override
    public void showLoading() {
        //Do Nothing
    }

    @Override
    public void showNetworkError() {
        //Do Nothing
    }

    @Override
    public void hideLoading() {
        //Do Nothing
    }

    @Override
    public void showEmpty() {
        //Do Nothing
    }
}
