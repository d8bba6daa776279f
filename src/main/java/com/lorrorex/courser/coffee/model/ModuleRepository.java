/*
 * Supplies post pages with qplt "MODULE" together with the topic list, reporting through
 * LatestNewsCallback with plain message strings. loadModuleTopics first GETs the topics and, only
 * if that succeeds, calls loadPostsForTopic, which rewinds pageNo to 1 and POSTs for the first
 * post page, handing both beans to onSuccess. loadModulePosts advances pageNo for the following
 * page and passes null in place of topics. Failures roll the counter back and report either the
 * bean's msg or a fixed fallback message.
 */
package com.lorrorex.courser.coffee.model;

import com.google.gson.Gson;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.bean.coffee.PostListRequestBean;
import com.lorrorex.courser.bean.coffee.TopicListBean;
import com.lorrorex.courser.coffee.contract.LatestNewsContract;
import com.lorrorex.courser.coffee.contract.LatestNewsContract.LatestNewsCallback;
import com.lorrorex.courser.coffee.util.CoffeeHelper;

/**
 * 最新消息模块数据仓库
 */
public class ModuleRepository implements LatestNewsContract.LatestNewsModel {
    /**
     * Page last requested; loadPostsForTopic sets it to 1 and each loadModulePosts call moves it
     * up by one.
     */
    private int pageNo = 1;
    private int pageSize = 20;


    /**
     * Reads pageNo at call time; each loader changes the counter before calling this.
     */
    private String buildModuleRequestJson() {
        PostListRequestBean.RqbdBean.PgableBean pgableBean = new PostListRequestBean.RqbdBean.PgableBean();
        pgableBean.page = pageNo;
        pgableBean.size = pageSize;

        PostListRequestBean.RqbdBean rqbdBean = new PostListRequestBean.RqbdBean();
        rqbdBean.qplt = "MODULE";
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
    public void loadModulePosts(final LatestNewsCallback callback) {
        // Incremented before the body is built: after a first page, pageNo 1 becomes 2 and page 2
        // is requested.
        pageNo++;
        PostJsonRequest<PostListBean> requestBase = new PostJsonRequest<>(ApiEndpoints.postListUrl, PostListBean.class);
        requestBase.setTag(this).setMediaType(buildModuleRequestJson()).
                execute(new BaseDataCallback<PostListBean>() {
                    @Override
                    public void onError(PostListBean postListBean) {

                        // Rolled back before reporting so a later call retries the same page.
                        pageNo--;
                        // A null bean yields the fixed fallback text; otherwise the server's msg
                        // is passed on.
                        if (postListBean == null) {
                            callback.onError("网络不给力");
                        } else {
                            callback.onError(postListBean.msg);
                        }

                    }

                    @Override
                    public void onSuccess(PostListBean postListBean) {
                        if (postListBean != null && postListBean.isSuccess()) {
                            // No topic list accompanies a next page, so null is passed in its
                            // place.
                            callback.onSuccess(postListBean, null);
                        } else {
                            // An unsuccessful reply reports the fixed fallback text even when the
                            // bean carries its own msg.
                            callback.onError("网络不给力");
                            pageNo--;
                        }
                    }
                });
    }

    /**
     * Second step of loadModuleTopics: requests page 1 and forwards the already fetched topicList
     * with the posts, so the callback fires once with both.
     */
    public void loadPostsForTopic(final LatestNewsCallback callback, final TopicListBean topicList) {
        // Kept so a failure restores the old position, e.g. pageNo 3 returns to 3 rather than
        // staying at 1.
        final int currentPageNo = pageNo;
        this.pageNo = 1;
        PostJsonRequest<PostListBean> requestBase = new PostJsonRequest<>(ApiEndpoints.postListUrl, PostListBean.class);
        requestBase.setTag(this).setMediaType(buildModuleRequestJson()).
                execute(new BaseDataCallback<PostListBean>() {
                    @Override
                    public void onSuccess(PostListBean postListBean) {
                        if (postListBean != null && postListBean.isSuccess()) {
                            callback.onSuccess(postListBean, topicList);
                        } else {
                            callback.onError("网络不给力");
                            pageNo = currentPageNo;
                        }
                    }

                    @Override
                    public void onError(PostListBean postListBean) {
                        pageNo = currentPageNo;
                        if (postListBean == null) {
                            callback.onError("网络不给力");
                        } else {
                            callback.onError(postListBean.msg);
                        }
                    }
                });
    }

    @Override
    public void loadModuleTopics(final LatestNewsCallback callback) {
        GetRequest<TopicListBean> getRequest = new GetRequest<>(ApiEndpoints.stnAllUrl, TopicListBean.class);
        getRequest.setTag(this).execute(new BaseDataCallback<TopicListBean>() {
            @Override
            public void onError(TopicListBean topicListBean) {
                if (topicListBean == null) {
                    callback.onError("网络不给力");
                } else {
                    callback.onError(topicListBean.msg);
                }
            }

            @Override
            public void onSuccess(TopicListBean topicListBean) {
                if (topicListBean != null && topicListBean.isSuccess()) {
                    // Posts are fetched only after topics succeed; a topic failure ends the chain
                    // without any post request.
                    loadPostsForTopic(callback, topicListBean);
                } else {
                    callback.onError("网络不给力");
                }
            }
        });
    }
}
