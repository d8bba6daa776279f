/*
 * Loads high-quality article lists from HighQualityArticleApi and hands them to the view.
 * onCollect fetches the articles of one topic id, ends the refresh state, and shows either an
 * empty view or the articles together with their topic. onShare runs exactly the same request.
 * onPraise fetches a list by type and passes whether it was non-empty to setLoading before showing
 * it. No state is kept between calls.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.community.HighQualityReadArticleListBean;
import com.lorrorex.courser.community.contract.HighQualityArticleContract;
import com.lorrorex.courser.community.HighQualityArticleApi;

/**
 * 优质好文 Presenter
 *
 */
public class HighQualityArticlePresenter implements HighQualityArticleContract.HighQualityArticlePresenter {

    private HighQualityArticleContract.HighQualityArticleModel model;
    private HighQualityArticleContract.HighQualityArticleView view;

    public HighQualityArticlePresenter(HighQualityArticleContract.HighQualityArticleView view) {
        this.view = view;
        this.model = new HighQualityArticleApi();
    }

    @Override
    public void onCollect(String topicId) {

        model.loadMoreArticles(topicId, new ResultCallback2<HighQualityReadArticleListBean>() {

            // A failure clears both the loading and refresh indicators. A toast appears only when
            // the reply carries a non-empty message.
            @Override
            public void onFail(HighQualityReadArticleListBean bean) {
                view.hideLoading();
                view.hideRefresh();
                if (bean != null && !TextUtils.isEmpty(bean.msg)) {
                    view.showToast(bean.msg, ToastManager.TOAST_TYPE.ERROR);
                }
            }

            @Override
            public void onSuccess(HighQualityReadArticleListBean bean) {

                view.hideRefresh();
                // The success path reads the list without a null check. An empty list shows the
                // empty view with all four arguments 0.
                if (bean.getListData().size() == 0 ) {
                    view.showEmpty(0,0,0,0);
                } else {
                    view.showArticlesWithTopic(bean.getListData(),bean.getTopic());
                }
            }
        });
    }

    @Override
    public void onShare(String topicId) {
        // Delegates entirely to onCollect, so both views of a topic go through the same callbacks.
        onCollect(topicId);
    }

    @Override
    public void onPraise(String type) {

        model.loadArticles(type, new ResultCallback2<HighQualityReadArticleListBean>() {
            @Override
            public void onFail(HighQualityReadArticleListBean bean) {
                // On failure setLoading receives true, the same value a non-empty page gives.
                view.setLoading(true);
            }

            @Override
            public void onSuccess(HighQualityReadArticleListBean bean) {
                view.setLoading(bean.getListData().size() > 0);
                view.showArticles(bean.getListData());
            }
        });
    }


    @Override
    public void onDestroy() {

    }
}
