/*
 * Declares the roles for a list of high-quality articles filtered by a tag id. The view builds on
 * BaseListView from the coffee contract package instead of BaseView2, and the model returns each
 * page through a ResultCallback2.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.HighQualityReadArticleListBean;
import com.lorrorex.courser.coffee.contract.BaseListView;

import java.util.List;

public interface HighQualityArticleContract {
    public interface HighQualityArticleModel extends BaseModel {
        /**
         * The first load and the next load both take only the tag id, so the implementation must
         * keep track of the next page position.
         */
        void loadArticles(String tagId, ResultCallback2<HighQualityReadArticleListBean> resultCallback2);

        void loadMoreArticles(String tagId, ResultCallback2<HighQualityReadArticleListBean> resultCallback2);
    }

    public interface HighQualityArticlePresenter extends BasePresenter {
        void onCollect(String topicId);

        void onPraise(String type);

        void onShare(String topicId);
    }

    public interface HighQualityArticleView extends BaseListView {
        void hideLoading();

        void hideRefresh();

        void setLoading(boolean isLoadMore);

        void showArticles(List<HighQualityReadArticleListBean.RpbdBean.ArticlePageBean.ContentBean> articles);

        /**
         * Passes the ArticleTopicBean from the same response alongside the ContentBean list.
         * showArticles takes the list alone.
         */
        void showArticlesWithTopic(List<HighQualityReadArticleListBean.RpbdBean.ArticlePageBean.ContentBean> articles, HighQualityReadArticleListBean.RpbdBean.ArticleTopicBean articleTopicBean);
    }
}
