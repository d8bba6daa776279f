/*
 * Drives the latest-news screen. refresh and destroy both request module topics, and on success
 * they merge the post view model with the topic view model into one object for the view. loadMore
 * requests more module posts and appends them. Every callback checks the detached flag first, so
 * once detach has run, late network results never reach the view.
 */
package com.lorrorex.courser.coffee.presenter;

import androidx.annotation.NonNull;

import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.bean.coffee.TopicListBean;
import com.lorrorex.courser.coffee.contract.LatestNewsContract;
import com.lorrorex.courser.coffee.contract.LatestNewsContract.LatestNewsCallback;
import com.lorrorex.courser.coffee.contract.LatestNewsContract.LatestNewsModel;
import com.lorrorex.courser.coffee.contract.LatestNewsContract.LatestNewsView;
import com.lorrorex.courser.coffee.model.ModuleRepository;
import com.lorrorex.courser.coffee.view.viewmodel.LatestNewsViewModel;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.util.List;

public class LatestNewsPresenter implements LatestNewsContract.LatestNewsPresenter {
    private LatestNewsView view;
    private LatestNewsModel model;
    /**
     * Set once by detach and never cleared; each callback tests it before touching the view.
     */
    private boolean detached = false;

    public LatestNewsPresenter(LatestNewsView view) {
        this.view = view;
        this.model = new ModuleRepository();
    }

    @Override
    public void detach() {
        detached = true;
    }

    @Override
    public void refresh() {
        // Refresh has no logic of its own; it reruns the same load as destroy.
        destroy();
    }

    @Override
    public void loadMore() {
        model.loadModulePosts(new LatestNewsCallback() {
            @Override
            public void onSuccess(PostListBean postListBean, TopicListBean topicListBean) {
                if (detached) {
                    return;
                }
                List<PostItem> posts = postListBean.getNormalPostList();
                // Passes true only when at least 20 posts came back, e.g. 20 gives true and 19
                // gives false.
                view.setRefreshing(posts.size() >= 20);
                // An empty page leaves the list unchanged instead of calling showPosts with
                // nothing.
                if (posts.size() > 0) {
                    view.showPosts(posts);
                }
            }

            @Override
            public void onError(String err) {
                if (detached) {
                    return;
                }
                // An error passes true, the same value a page of 20 or more posts yields.
                view.setRefreshing(true);
                view.showToast(err, ToastManager.TOAST_TYPE.ERROR);
            }
        });
    }

    @Override
    public void destroy() {
        model.loadModuleTopics(new LatestNewsCallback() {
            @Override
            public void onSuccess(PostListBean postListBean, TopicListBean topicListBean) {
                if (detached) {
                    return;
                }
                view.dismissLoading();
                view.showLoadMore();
                view.showLatestNews(buildLatestNews(postListBean, topicListBean));
            }

            @Override
            public void onError(String err) {
                if (detached) {
                    return;
                }
                view.hideLoading();
            }
        });
    }

    @NonNull
    private LatestNewsViewModel buildLatestNews(PostListBean postListBean, TopicListBean topicListBean) {
        // The object returned by getLatestPostViewModel is given the topics through setTopics and
        // then returned as is, so the caller gets that same object.
        LatestNewsViewModel latestNewsViewModel = postListBean.getLatestPostViewModel();
        latestNewsViewModel.setTopics(topicListBean.getViewModel());
        return latestNewsViewModel;
    }
}
