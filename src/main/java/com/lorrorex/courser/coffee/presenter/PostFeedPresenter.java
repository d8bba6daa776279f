/*
 * Loads collected posts. refresh and destroy fetch the first page and show either the empty state
 * or the list. loadMore fetches later pages and appends them. detach does nothing, so results
 * still reach the view after it.
 */
package com.lorrorex.courser.coffee.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.coffee.contract.CollectContract.CollectModel;
import com.lorrorex.courser.coffee.contract.CollectContract.CollectPresenter;
import com.lorrorex.courser.coffee.contract.CollectContract.CollectView;
import com.lorrorex.courser.coffee.model.CollectRepository;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.util.List;

public class PostFeedPresenter implements CollectPresenter {
    private CollectView view;
    private CollectModel model;

    public PostFeedPresenter(CollectView view) {
        this.view = view;
        this.model = new CollectRepository();
    }

    @Override
    public void refresh() {
        destroy();
    }

    @Override
    public void destroy() {
        model.loadCollectPosts(new ResultCallback2<PostListBean>() {
            @Override
            public void onError(PostListBean data) {
                view.showLoadMore();
                view.hideLoading();
            }

            @Override
            public void onSuccess(PostListBean data) {
                // Called on both success and error, ahead of the list handling.
                view.showLoadMore();
                // data is read here without a null check, so the success path relies on a non-null
                // bean.
                List<PostItem> posts = data.getNormalPostList();
                if (posts.size() == 0) {
                    view.showEmpty();
                } else {
                    // showContent is reached only with at least one post; zero posts show the
                    // empty state instead.
                    view.showContent();
                    view.showPosts(posts);
                }
            }
        });
    }

    @Override
    public void loadMore() {
        model.loadMoreCollectPosts(new ResultCallback2<PostListBean>() {
            @Override
            public void onError(PostListBean data) {
                // On error the view receives true, and the message is shown through
                // CoffeeHelper.showError.
                view.setRefreshing(true);
                CoffeeHelper.showError(data, view);
            }

            @Override
            public void onSuccess(PostListBean data) {
                List<PostItem> posts = data.getNormalPostList();
                // Passes true for 20 or more posts, e.g. 20 gives true and 19 gives false.
                view.setRefreshing(posts.size() >= 20);
                if (posts.size() > 0) {
                    view.showMorePosts(posts);
                }
            }
        });
    }

    @Override
    public void detach() {

    }
}
