/*
 * Builds the post list screen around whether the user follows anyone. destroy, which refresh also
 * runs, first checks login. A logged-in user with a follow total above zero gets the post list.
 * Logged-out users, failed follow lookups and zero totals fall back to recommended teachers. load
 * appends further pages, and loadFollowTeacher sends a follow request and then reruns the whole
 * refresh whatever the outcome. Every callback checks the detached flag first, so nothing reaches
 * the view after detach.
 */
package com.lorrorex.courser.coffee.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.bean.coffee.RecommendTeacherListBean;
import com.lorrorex.courser.bean.teacher.FollowTeacherData;
import com.lorrorex.courser.bean.teacher.FollowTeacherListData;
import com.lorrorex.courser.coffee.contract.PostContract.PostModel;
import com.lorrorex.courser.coffee.contract.PostContract.PostPresenter;
import com.lorrorex.courser.coffee.contract.PostContract.PostView;
import com.lorrorex.courser.coffee.model.PostRepository;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.util.List;

/**
 * 帖子列表
 */
public class PostListPresenter implements PostPresenter {

    private PostView view;
    private PostModel model;
    /**
     * Set by detach and never reset; all callbacks return early once it is true.
     */
    private boolean detached = false;

    public PostListPresenter(PostView view) {
        this.view = view;
        this.model = new PostRepository();
    }

    @Override
    public void refresh() {
        destroy();
    }

    @Override
    public void load() {
        model.loadMorePosts(new ResultCallback2<PostListBean>() {
            @Override
            public void onError(PostListBean data) {
                if (detached) {
                    return;
                }
                view.setRefreshing(false);
            }

            @Override
            public void onSuccess(PostListBean data) {
                if (detached) {
                    return;
                }
                List<PostItem> posts = data.getNormalPostList();
                // True for 20 or more posts, e.g. 20 gives true and 12 gives false; showMorePosts
                // is called even with an empty page.
                view.setRefreshing(posts.size() >= 20);
                view.showMorePosts(posts);
            }
        });
    }

    @Override
    public void destroy() {
        if (CoffeeHelper.isLoggedIn(view.getContext())) {
            model.loadFollowTeachers(new ResultCallback2<FollowTeacherListData>() {
                @Override
                public void onError(FollowTeacherListData data) {
                    if (detached) {
                        return;
                    }
                    // A failed follow lookup is treated the same as having no follows.
                    loadRecommendTeachers();
                }

                @Override
                public void onSuccess(FollowTeacherListData data) {
                    if (detached) {
                        return;
                    }
                    // All three conditions must hold to show posts: non-null data, isSuccess, and
                    // a positive tot; a tot of 0 goes to recommendations.
                    if (data != null && data.isSuccess() && data.rpbd.tot > 0) {
                        loadPosts();
                    } else {
                        loadRecommendTeachers();
                    }
                }
            });
        } else {
            loadRecommendTeachers();
        }
    }

    private boolean hasPostContent(PostListBean postListBean) {
        // True only when rpbd and its cot list both exist and cot holds at least one entry.
        return postListBean.rpbd != null && postListBean.rpbd.cot != null && postListBean.rpbd.cot.size() > 0;
    }

    private void loadRecommendTeachers() {
        model.loadRecommendTeachers(new ResultCallback2<RecommendTeacherListBean>() {
            @Override
            public void onError(RecommendTeacherListBean data) {
                if (detached) {
                    return;
                }
                view.hideLoading();
            }

            @Override
            public void onSuccess(RecommendTeacherListBean data) {
                if (detached) {
                    return;
                }
                if (data != null && data.isSuccess()) {
                    // A successful response with a null or empty cot list shows the empty state
                    // rather than an error.
                    if (data.rpbd != null && data.rpbd.cot != null && data.rpbd.cot.size() > 0) {
                        view.showContent();
                        view.showRecommendTeachers(data.rpbd.cot);
                    } else {
                        view.showEmpty();
                    }
                } else {
                    // A null or unsuccessful response is routed through this same callback's
                    // onError, which hides loading.
                    onError(data);
                }
            }
        });
    }

    private void loadPosts() {
        model.loadPosts(new ResultCallback2<PostListBean>() {
            @Override
            public void onError(PostListBean data) {
                if (detached) {
                    return;
                }
                view.hideLoading();
            }

            @Override
            public void onSuccess(PostListBean data) {
                if (detached) {
                    return;
                }
                view.showContent();
                // showContent has already run above, so the empty branch calls showEmpty after
                // showContent.
                if (hasPostContent(data)) {
                    view.showContent();
                    view.showPosts(data.getNormalPostList());
                } else {
                    view.showEmpty();
                }
            }
        });
    }

    @Override
    public void loadFollowTeacher(int id) {
        model.loadFollowTeacher(id, new ResultCallback2<FollowTeacherData>() {
            @Override
            public void onError(FollowTeacherData data) {
                if (detached) {
                    return;
                }
                // Both outcomes refresh, so after any follow attempt the screen re-checks follows
                // and switches between posts and recommendations.
                refresh();
            }

            @Override
            public void onSuccess(FollowTeacherData data) {

                if (detached) {
                    return;
                }
                refresh();
            }
        });
    }

    @Override
    public void detach() {
        detached = true;
    }
}
