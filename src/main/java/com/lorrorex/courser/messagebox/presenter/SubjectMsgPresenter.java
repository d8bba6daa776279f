/*
 * Drives a subject's message list through a model object. The constructor builds a callback and
 * registers it with the model, and setSubjectId picks the subject. onStart and onFinish ask the
 * model to load more or to refresh, each starting from the model's stored read time. The model
 * reports back through the callback, whose id argument tells a refresh (0) apart from a load-more
 * (any other value), and release cancels the model's pending work.
 */
package com.lorrorex.courser.messagebox.presenter;

import com.lorrorex.courser.bean.messagebox.CommunityMsgSubjectResponse;
import com.lorrorex.courser.messagebox.contract.SubjectMsgContract;
import com.lorrorex.courser.messagebox.impl.SubjectMsgPresenterImpl;

public class SubjectMsgPresenter implements SubjectMsgContract.SubjectMsgListener {
    private SubjectMsgContract.SubjectMsgView view;
    private SubjectMsgContract.SubjectMsgPresenter model;

    public SubjectMsgPresenter(SubjectMsgContract.SubjectMsgView view) {
        this.view = view;
        this.model = new SubjectMsgPresenterImpl();
        model.setView(createCallback());
    }

    /**
     * The id passed to onFailure and onDataLoaded is 0 for a refresh, which ends the refresh and
     * load-more indicators; other ids reset the loading state instead.
     */
    private SubjectMsgContract.SubjectMsgCallback createCallback()
    {
       return new SubjectMsgContract.SubjectMsgCallback()
        {
            @Override
            public void onNoMoreData() {
                view.setLoadingState(true);
            }

            @Override
            public void onFailure(int statusCode, String s, int id) {
                if (id== 0)
                {
                    view.hideRefresh();
                    view.hideLoadMore();
                }
                else
                {
                    view.setLoadingState(false);
                    view.showError(s);
                }
            }

            @Override
            public void onEmpty() {
                view.hideRefresh();
                view.showLoadMore();
            }

            @Override
            public void onDataLoaded(CommunityMsgSubjectResponse response, int id) {
                // On a refresh the list is replaced with the response's cot items, while a
                // load-more appends them after the rows already shown.
                if (id == 0)
                {
                    view.hideRefresh();
                    view.showNetworkError();
                    view.refreshCots(response.getRpbd().getMessages().getCot());
                }
                else {
                    view.setLoadingState(false);
                    view.appendCots(response.getRpbd().getMessages().getCot());
                }
            }
        };
    }


    @Override
    public void setSubjectId(long subejectId) {
        model.setSubjectId(subejectId);
    }

    @Override
    public void release() {
        model.cancel();
    }

    @Override
    public void onStart() {
        // Both directions start from the model's getReadTime() value: onStart appends older
        // items, and onFinish replaces the list.
        model.loadMore(model.getReadTime());
    }

    @Override
    public void onFinish() {
        model.refresh(model.getReadTime());
    }
}
