/*
 * Presents a topic's detail page and its posts, using a TopicPostDataSource built in the
 * constructor. likeTopic() and unlikeTopic() both load the topic with its posts, attach the topic
 * to the detail view model and show it. collectTopic() loads the topic detail and passes only the
 * normal posts to the view. Both flows use a 20-item threshold to tell the view whether another
 * page may follow. Errors in the first flow clear the loading state, while errors in the second
 * show the message as an error toast.
 */
package com.lorrorex.courser.coffee.presenter;

import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.coffee.contract.TopicDetailContract;
import com.lorrorex.courser.coffee.model.TopicPostDataSource;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.viewmodel.TopicDetailViewModel;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;

import java.util.List;

/**
 * 帖子列表
 */

public class TopicPostPresenter implements TopicDetailContract.TopicDetailPresenter {
    private TopicDetailContract.TopicDetailView view;
    private TopicDetailContract.TopicDetailModel repository;

    public TopicPostPresenter(TopicDetailContract.TopicDetailView view) {
        this.view = view;
        this.repository = new TopicPostDataSource();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void likeTopic(String topicId) {
        repository.loadTopicPosts(topicId, new TopicDetailContract.TopicDetailCallback() {
            @Override
            public void onSuccess(TopicViewModel topicViewModel, PostListBean bean) {
                view.hideLoadingState();
                // Load-more is shown before the detail is applied, whatever the number of posts.
                view.showLoadMore();
                applyTopicDetail(topicViewModel, bean);
            }

            @Override
            public void onError(String msg) {
                view.hideLoadingState();
                view.hideLoading();
            }
        });
    }

    /**
     * The callback's topic view model is set on the detail model before display. With 15 featured
     * posts setRefreshing(false) is called, and with 20 or more setRefreshing(true).
     */
    private void applyTopicDetail(TopicViewModel topicViewModel, PostListBean bean) {
        TopicDetailViewModel topicDetailViewModel = bean.getTopicDetailViewModel();
        topicDetailViewModel.setTopic(topicViewModel);
        view.showTopicDetail(topicDetailViewModel);
        if (topicDetailViewModel.getFeaturedPosts().size() < 20) { //不足一页（20条）
            view.setRefreshing(false);
        } else {
            view.setRefreshing(true);
        }
    }

    @Override
    public void unlikeTopic(String topicId) {
        // Runs the same request and handling as likeTopic().
        likeTopic(topicId);
    }

    @Override
    public void collectTopic(String topicId) {
        repository.loadTopicDetail(topicId, new TopicDetailContract.TopicDetailCallback() {
            @Override
            public void onSuccess(TopicViewModel topicViewModel, PostListBean bean) {
                List<PostItem> posts = bean.getNormalPostList();
                for (PostItem postItem : posts) {
                    // Every post is collapsed before display, so content that was expanded earlier
                    // starts folded.
                    postItem.getContent().setExpanded(false);
                }
                // Uses the same threshold as applyTopicDetail: 19 posts give false and 20 give
                // true. An empty list skips showPosts but still sets this flag.
                view.setRefreshing(posts.size() >= 20);
                if (posts.size() > 0) {
                    view.showPosts(posts);
                }
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg, ToastManager.TOAST_TYPE.ERROR);
            }
        });
    }
}
