/*
 * Defines the model, presenter and view roles of a paged post list that CollectRepository serves.
 * The model returns PostListBean pages through ResultCallback2, the presenter offers refresh and
 * load-more, and the view gets PostItem lists for a first page (showPosts) and for further pages
 * (showMorePosts).
 */
package com.lorrorex.courser.coffee.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.util.List;

public interface CollectContract {
    public interface CollectModel extends BaseModel {
        void loadMoreCollectPosts(ResultCallback2<PostListBean> callback);

        void loadCollectPosts(ResultCallback2<PostListBean> callback);
    }

    public interface CollectPresenter extends BasePresenter {
        void refresh();

        void destroy();

        void loadMore();
    }

    /**
     * Extends the raw BaseListView, so the view's BaseView type parameter stays unbound.
     */
    public interface CollectView extends BaseListView{
        void setRefreshing(boolean refreshing);

        void showEmpty();

        void dismissLoading();

        void showMorePosts(List<PostItem> collectPosts);

        void showPosts(List<PostItem> collectPosts);

        void showLoadMore();
    }
}
