/*
 * Loads a user's post list. refresh and destroy both fetch the first page and choose between the
 * empty state, the list, or hideLoading. loadMore fetches further pages and appends them. No
 * detached state is kept, and detach does nothing, so callbacks reach the view even after it.
 */
package com.lorrorex.courser.coffee.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.coffee.contract.UserPostContract.UserPostModel;
import com.lorrorex.courser.coffee.contract.UserPostContract.UserPostPresenter;
import com.lorrorex.courser.coffee.contract.UserPostContract.UserPostView;
import com.lorrorex.courser.coffee.model.UserPostRepository;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.util.List;

public class PostFeedPagePresenter implements UserPostPresenter {
    private UserPostView view;
    private UserPostModel model;

    public PostFeedPagePresenter(UserPostView view) {
        this.view = view;
        this.model = new UserPostRepository();
    }

    @Override
    public void refresh() {
        destroy();
    }

    @Override
    public void destroy() {
        model.loadUserPosts(new ResultCallback2<PostListBean>() {
            @Override
            public void onError(PostListBean data) {
                // showLoadMore runs in both callbacks, before any other view call.
                view.showLoadMore();
                view.hideLoading();
            }

            @Override
            public void onSuccess(PostListBean data) {
                view.showLoadMore();

                view.showContent();
                // A null bean on success falls to hideLoading, the same call an error makes.
                if (data != null) {
                    List<PostItem> posts = data.getNormalPostList();
                    // An empty list shows the empty state; showContent has already run either way.
                    if (posts.size() == 0) {
                        view.showEmpty();
                    } else {
                        view.showPosts(posts);
                    }
                } else {
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void loadMore() {
        model.loadMoreUserPosts(new ResultCallback2<PostListBean>() {
            @Override
            public void onError(PostListBean data) {
                view.setRefreshing(true);
                CoffeeHelper.showError(data, view);
            }

            @Override
            public void onSuccess(PostListBean data) {
                List<PostItem> posts = data.getNormalPostList();
                // True only when this page holds at least 20 posts, e.g. 20 gives true and 0 gives
                // false.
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
