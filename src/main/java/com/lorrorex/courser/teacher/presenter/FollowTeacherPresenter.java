/*
 * Pages through followed teachers for a FollowTeacherView. The presenter is its own model
 * callback, so each loadFollowTeachers result arrives in onSuccess or onFailure here. refreshList
 * restarts at page 1. loadMore moves pageIndex forward only while hasMore is set. onSuccess sets
 * hasMore from the paging fields of each 200 response.
 */
package com.lorrorex.courser.teacher.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.teacher.FollowTeacherListData;
import com.lorrorex.courser.h0.contract.FollowTeacherContract;
import com.lorrorex.courser.h0.impl.FollowTeacherModelImpl;

public class FollowTeacherPresenter implements FollowTeacherContract.FollowTeacherPresenter, ResultCallback2<FollowTeacherListData> {

    private FollowTeacherContract.FollowTeacherModel model;
    private FollowTeacherContract.FollowTeacherView view;

    private int pageIndex = 1;
    /**
     * Stays false until a successful response shows more rows, so loadMore before that only calls
     * onLoadComplete.
     */
    private boolean hasMore = false;

    public FollowTeacherPresenter(FollowTeacherContract.FollowTeacherView view) {
        this.view = view;
        model = new FollowTeacherModelImpl();
    }


    @Override
    public void onFailure(FollowTeacherListData error) {
        // Gives back the page loadMore added, so the next loadMore requests it again; page 1 is
        // never lowered.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (view != null) {
            view.hideLoading();
            if (error != null) {
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, error.toString());
            } else {
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, "");
            }
        }


    }

    @Override
    public void loadMore() {
        if (hasMore) {
            pageIndex++;
            model.loadFollowTeachers(pageIndex, this);
        } else {
            view.onLoadComplete();
        }
    }

    @Override
    public void onSuccess(FollowTeacherListData data) {
        if (data == null) {
            pageIndex = 1;
            view.showError(BaseErrorView.ErrorState.NoData, "");
            return;
        }
        if (data.rpco == 200) {
            if (data.rpbd.cot != null) {
                view.showFollowTeachers(data);
            }
            // For example, cur 2 and siz 20 give 40, which is below a tot of 45, so hasMore is
            // set; with a tot of 40 it is cleared.
            if (data.rpbd.cur * data.rpbd.siz < data.rpbd.tot) {
                hasMore = true;
            } else {
                hasMore = false;
            }
        } else {
            // A failed later page only ends paging and leaves shown items alone; a failed first
            // page shows the response msg.
            if (pageIndex > 1) {
                hasMore = false;
                view.onLoadComplete();
            } else {
                pageIndex = 1;
                view.showError(BaseErrorView.ErrorState.Error, data.msg);
            }
        }
    }

    @Override
    public void refreshList() {
        if (view != null) {
            view.showEmptyView();
        }
        hasMore = false;
        pageIndex = 1;
        model.loadFollowTeachers(pageIndex, this);
    }
}
