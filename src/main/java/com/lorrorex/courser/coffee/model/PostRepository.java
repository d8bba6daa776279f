/*
 * Backs a post feed and its teacher lists over HTTP. Post pages go out as a POSTed JSON body with
 * qplt "FOLLOW", paged by a pageNo counter that loadPosts rewinds to 1 and loadMorePosts advances,
 * with rollback on failure. The three teacher requests are GETs on URLs formatted with fixed
 * arguments and leave pageNo untouched. Every load treats a null reply or isSuccess() false as
 * failure and passes the raw bean to the caller's onError.
 */
package com.lorrorex.courser.coffee.model;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.bean.coffee.PostListRequestBean;
import com.lorrorex.courser.bean.coffee.RecommendTeacherListBean;
import com.lorrorex.courser.bean.teacher.FollowTeacherData;
import com.lorrorex.courser.bean.teacher.FollowTeacherListData;
import com.lorrorex.courser.coffee.contract.PostContract;
import com.lorrorex.courser.coffee.util.CoffeeHelper;

/**
 * 帖子数据仓库
 */
public class PostRepository implements PostContract.PostModel {
    /**
     * Page last requested for posts; starts at 1, so the first loadMorePosts asks for page 2.
     */
    private int pageNo = 1;
    /**
     * Used both as the post page size and as the second argument of the followTeachersUrl format.
     */
    private int pageSize = 20;

    /**
     * Snapshot of pageNo at call time, so callers set the counter first; only qplt separates this
     * body from the other repositories' builders.
     */
    private String buildPostListJson() {
        PostListRequestBean.RqbdBean.PgableBean pgableBean = new PostListRequestBean.RqbdBean.PgableBean();
        pgableBean.page = pageNo;
        pgableBean.size = pageSize;

        PostListRequestBean.RqbdBean rqbdBean = new PostListRequestBean.RqbdBean();
        rqbdBean.qplt = "FOLLOW";
        rqbdBean.pgable = pgableBean;

        PostListRequestBean postListRequestBean = new PostListRequestBean();
        postListRequestBean.rqbd = rqbdBean;
        postListRequestBean.tsrq = CoffeeHelper.START_TIME;
        postListRequestBean.ver = 1;
        postListRequestBean.rqds = "";
        postListRequestBean.rqed = "";

        Gson gson = new Gson();
        return gson.toJson(postListRequestBean);
    }

    @Override
    public void loadRecommendTeachers(final ResultCallback2<RecommendTeacherListBean> callback) {
        // The URL comes from buildRecommendUrl with fixed arguments, independent of pageNo.
        String recommendUrl = buildRecommendUrl();
        GetRequest<RecommendTeacherListBean> getRequest = new GetRequest<>(recommendUrl, RecommendTeacherListBean.class);
        getRequest.setTag(this).execute(new BaseDataCallback<RecommendTeacherListBean>() {
            @Override
            public void onError(RecommendTeacherListBean recommendTeacherListBean) {
                callback.onError(recommendTeacherListBean);
            }

            @Override
            public void onSuccess(RecommendTeacherListBean recommendTeacherListBean) {
                // A reply that is null or not isSuccess() is turned into onError with the same
                // bean, so onSuccess only sees successful data.
                if (recommendTeacherListBean != null && recommendTeacherListBean.isSuccess()) {
                    callback.onSuccess(recommendTeacherListBean);
                } else {
                    callback.onError(recommendTeacherListBean);
                }
            }
        });
    }

    @Override
    public void loadFollowTeachers(final ResultCallback2<FollowTeacherListData> callback) {
        // Fills followTeachersUrl with 1 and pageSize (20); pageNo is not used, so every call
        // sends the same arguments.
        String followUrl = String.format(ApiEndpoints.followTeachersUrl, 1, pageSize);
        GetRequest<FollowTeacherListData> getRequest = new GetRequest<>(followUrl, FollowTeacherListData.class);
        getRequest.setTag(this).execute(new BaseDataCallback<FollowTeacherListData>() {
            @Override
            public void onError(FollowTeacherListData followTeacherListData) {
                callback.onError(followTeacherListData);
            }

            @Override
            public void onSuccess(FollowTeacherListData followTeacherListData) {
                if (followTeacherListData != null && followTeacherListData.isSuccess()) {
                    callback.onSuccess(followTeacherListData);
                } else {
                    callback.onError(followTeacherListData);
                }
            }
        });
    }

    /**
     * Formats cftListUrl with the fixed values 1, 1 and 20; it reads no state, so it can be called
     * apart from loading.
     */
    public String buildRecommendUrl() {
        String recommendUrl = ApiEndpoints.cftListUrl;
        return String.format(recommendUrl, 1, 1, 20);
    }

    @Override
    public void loadPosts(final ResultCallback2<PostListBean> callback) {
        // Saved before the reset so a failed refresh restores it: pageNo 3 goes to 1 for the
        // request and back to 3 on failure.
        final int currentPageNo = pageNo;
        // The reset comes before buildPostListJson so the body asks for page 1.
        this.pageNo = 1;
        PostJsonRequest<PostListBean> requestBase = new PostJsonRequest<>(ApiEndpoints.postListUrl, PostListBean.class);
        requestBase.setTag(this).setMediaType(buildPostListJson()).
                execute(new BaseDataCallback<PostListBean>() {
                    @Override
                    public void onSuccess(PostListBean postListBean) {
                        if (postListBean != null && postListBean.isSuccess()) {
                            callback.onSuccess(postListBean);
                        } else {
                            pageNo = currentPageNo;
                            callback.onError(postListBean);
                        }
                    }

                    @Override
                    public void onError(PostListBean postListBean) {
                        pageNo = currentPageNo;
                        callback.onError(postListBean);
                    }
                });
    }

    @Override
    public void loadFollowTeacher(int teacherId, final ResultCallback2<FollowTeacherData> callback) {
        // teacherId fills the first placeholder and 1 the second; no paging state is involved.
        String followedUrl = String.format(ApiEndpoints.teacherFollowUrl, teacherId, 1);
        GetRequest<FollowTeacherData> getRequest = new GetRequest<>(followedUrl, FollowTeacherData.class);
        getRequest.setTag(this).execute(new BaseDataCallback<FollowTeacherData>() {
            @Override
            public void onError(FollowTeacherData followTeacherData) {
                callback.onError(followTeacherData);
            }

            @Override
            public void onSuccess(FollowTeacherData followTeacherData) {
                if (followTeacherData != null && followTeacherData.isSuccess()) {
                    callback.onSuccess(followTeacherData);
                } else {
                    callback.onError(followTeacherData);
                }
            }
        });
    }

    @Override
    public void loadMorePosts(final ResultCallback2<PostListBean> callback) {
        // Advanced before building the body: pageNo 1 sends page 2.
        pageNo++;
        PostJsonRequest<PostListBean> requestBase = new PostJsonRequest<>(ApiEndpoints.postListUrl, PostListBean.class);
        requestBase.setTag(this).setMediaType(buildPostListJson()).
                execute(new BaseDataCallback<PostListBean>() {
                    @Override
                    public void onError(PostListBean postListBean) {
                        // Rollback keeps pageNo on the last good page so the next call repeats the
                        // failed one.
                        pageNo--;
                        callback.onError(postListBean);
                    }

                    @Override
                    public void onSuccess(PostListBean postListBean) {
                        if (postListBean != null && postListBean.isSuccess()) {
                            callback.onSuccess(postListBean);
                        } else {
                            // Same rollback for a reply that arrived but is null or unsuccessful.
                            callback.onError(postListBean);
                            pageNo--;
                        }
                    }
                });
    }

}
