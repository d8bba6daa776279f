/*
 * Loads high-quality topic lists from HighQualityTopicApi for a view with pull-to-refresh and
 * paging, and keeps no page number of its own. onRefresh and onLoadMore issue the same loadTopics
 * request and both pass the list to showTopics. They differ only in which indicators they clear.
 * onClickTopic instead calls loadMoreTopics and hands its result to appendTopics.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.community.HighQualityReadTopicListBean;
import com.lorrorex.courser.community.contract.HighQualityTopicContract;
import com.lorrorex.courser.community.HighQualityTopicApi;

/**
 * 优质好文话题 Presenter
 *
 */
public class HighQualityTopicPresenter implements HighQualityTopicContract.HighQualityTopicPresenter {

    private HighQualityTopicContract.HighQualityTopicModel model;
    private HighQualityTopicContract.HighQualityTopicView view;

    public HighQualityTopicPresenter(HighQualityTopicContract.HighQualityTopicView view) {
        this.view = view;
        this.model = new HighQualityTopicApi();

    }

    @Override
    public void onClickTopic() {

        // The list goes to appendTopics, then setLoading receives true for a non-empty list and
        // false for an empty one.
        model.loadMoreTopics(new ResultCallback2<HighQualityReadTopicListBean>() {

            @Override
            public void onFail(HighQualityReadTopicListBean bean) {
                // On failure setLoading receives true, the same value a non-empty page gives. A
                // toast appears only for a non-empty message.
                view.setLoading(true);
                if (bean != null && !TextUtils.isEmpty(bean.msg)) {
                    view.showToast(bean.msg, ToastManager.TOAST_TYPE.ERROR);
                }
            }

            @Override
            public void onSuccess(HighQualityReadTopicListBean bean) {

                view.appendTopics(bean.getListData());
                view.setLoading(bean.getListData().size() > 0);
            }
        });
    }


    @Override
    public void onRefresh() {
        // 刷新
        model.loadTopics(new ResultCallback2<HighQualityReadTopicListBean>() {
            @Override
            public void onFail(HighQualityReadTopicListBean bean) {
                // A failure during refresh clears both the loading and the refresh indicators.
                view.hideLoading();
                view.hideRefresh();
                if (bean != null && !TextUtils.isEmpty(bean.msg)) {
                    view.showToast(bean.msg, ToastManager.TOAST_TYPE.ERROR);
                }
            }

            @Override
            public void onSuccess(HighQualityReadTopicListBean bean) {

                view.hideRefresh();
                // Refresh replaces the list with the result.
                view.showTopics(bean.getListData());
            }
        });
    }

    @Override
    public void onLoadMore() {
        model.loadTopics(new ResultCallback2<HighQualityReadTopicListBean>() {

            @Override
            public void onFail(HighQualityReadTopicListBean bean) {
                // A load-more failure hides loading but leaves the refresh state untouched, unlike
                // onRefresh.
                view.hideLoading();

                if (bean != null && !TextUtils.isEmpty(bean.msg)) {
                    view.showToast(bean.msg, ToastManager.TOAST_TYPE.ERROR);
                }
            }

            // Unlike onRefresh, success here does not call hideRefresh.
            @Override
            public void onSuccess(HighQualityReadTopicListBean bean) {
                // The first page builds the list that later pages are appended to.
                view.showTopics(bean.getListData());
            }
        });
    }



    @Override
    public void onDestroy() {

    }
}
