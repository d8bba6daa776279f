/*
 * Loads a topic and its posts in two steps. loadTopicPosts fetches the topic detail with a GET,
 * and on success loadPostsForTopic requests the first page of posts, passing the topic's view
 * model and the list to onSuccess. loadTopicDetail then fetches the following pages and passes
 * null in place of the view model. Both list requests are built by buildPostListJson from the
 * shared page counter, and failures report the server message, or a fixed fallback text when the
 * response is null.
 */
package com.lorrorex.courser.coffee.model;

import com.google.gson.Gson;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.bean.coffee.PostListRequestBean;
import com.lorrorex.courser.bean.coffee.TopicDetailBean;
import com.lorrorex.courser.coffee.contract.TopicDetailContract;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;

public class TopicPostDataSource implements TopicDetailContract.TopicDetailModel {

    /**
     * The same page size goes with every list request; page holds the last page asked for.
     */
    private int pageSize = 20;
    private int page = 1;



    @Override
    public void loadTopicDetail(String id, TopicDetailContract.TopicDetailCallback callback) {
        // Raised first, so after the initial load at page 1 this call requests page 2.
        page++;
        new PostJsonRequest<>(ApiEndpoints.postListUrl,PostListBean.class).setTag(this)
                .setMediaType(buildPostListJson(id))
                .execute(new BaseDataCallback<PostListBean>() {
                    @Override
                    public void onSuccess(PostListBean postListBean) {
                        if (postListBean != null && postListBean.isSuccess()){
                            // Later pages carry no topic model; callers get only the post list.
                            callback.onSuccess(null,postListBean);
                        }else{
                            // Rolls back before reporting, so a retry asks for the same page.
                            page--;
                            if (postListBean != null){
                                callback.onError(postListBean.msg);
                            }else{
                                callback.onError("网络不给力");
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(PostListBean postListBean) {
                        page--;
                        if (postListBean != null){
                            callback.onError(postListBean.msg);
                        }else{
                            callback.onError("网络不给力");
                        }
                    }
                });

    }

    private void loadPostsForTopic(TopicViewModel data, TopicDetailContract.TopicDetailCallback callback) {
        // Saves the old page so a failed reload restores it; after page 3, a failure puts back 3.
        final int curPage = page;
        page = 1;
        // Sends the same JSON from buildPostListJson as loadTopicDetail, but through setJsonBody
        // rather than setMediaType.
        new PostJsonRequest<>(ApiEndpoints.postListUrl,PostListBean.class).setTag(this)
                .setJsonBody(buildPostListJson(data.getId()))
                .execute(new BaseDataCallback<PostListBean>() {
                    @Override
                    public void onSuccess(PostListBean postListBean) {
                        if (postListBean != null && postListBean.isSuccess()) {
                            callback.onSuccess(data, postListBean);
                        } else {
                            if (postListBean != null){
                                callback.onError(postListBean.msg);
                            }else{
                                callback.onError("网络不给力");
                            }
                            page = curPage;
                        }
                    }

                    @Override
                    public void onCacheSuccess(PostListBean postListBean) {
                        page = curPage;
                        if (postListBean != null){
                            callback.onError(postListBean.msg);
                        }else{
                            callback.onError("网络不给力");
                        }
                    }
                });
    }

    @Override
    public void loadTopicPosts(String id, TopicDetailContract.TopicDetailCallback callback) {
        new GetRequest<>(buildTopicUrl(id),TopicDetailBean.class)
                .setTag(this).execute(new BaseDataCallback<TopicDetailBean>() {
                    @Override
                    public void onSuccess(TopicDetailBean o) {
                        if (o!= null && o.isSuccess()){
                            // Posts load only after the topic detail succeeds, so a failed topic
                            // request never touches the page counter.
                            loadPostsForTopic(o.getViewModel(),callback);
                        }else{
                            // This path always uses the fixed text, while the cache path below
                            // passes the response's message when one exists.
                            callback.onError("网络不给力");
                        }
                    }

                    @Override
                    public void onCacheSuccess(TopicDetailBean o) {
                        if (o != null){
                            callback.onError(o.msg);
                        }else{
                            callback.onError("网络不给力");
                        }
                    }
                });
    }

    private String buildTopicUrl(String id){
        // The topic id is formatted into the detail URL template.
        return String.format(ApiEndpoints.stnDetailUrl,id);
    }

    /**
     * Reads page at call time, so callers set the counter first; qplt is the fixed value "SECTION"
     * and the topic id is sent as sId.
     */
    private String buildPostListJson(String stnId){
        PostListRequestBean.RqbdBean.PgableBean pgableBean = new PostListRequestBean.RqbdBean.PgableBean();
        pgableBean.page = page;
        pgableBean.size = pageSize;

        PostListRequestBean.RqbdBean rqbdBean = new PostListRequestBean.RqbdBean();
        rqbdBean.qplt = "SECTION";
        rqbdBean.sId = stnId;
        rqbdBean.pgable = pgableBean;

        PostListRequestBean requestBean = new PostListRequestBean();
        requestBean.rqbd = rqbdBean;
        requestBean.tsrq = CoffeeHelper.START_TIME;
        requestBean.ver = 1;
        requestBean.rqds = "";
        requestBean.rqed = "";
        return new Gson().toJson(requestBean);


    }
}
