/*
 * Loads a paged post list by POSTing a JSON body with qplt set to "USER" to the post list
 * endpoint. One pageNo counter is shared: loadUserPosts rewinds it to 1 and loadMoreUserPosts
 * advances it. A failed request, or a reply that is null or whose isSuccess() is false, puts the
 * counter back and reaches the caller's onError as the raw bean.
 */
package com.lorrorex.courser.coffee.model;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.bean.coffee.PostListRequestBean;
import com.lorrorex.courser.coffee.contract.UserPostContract;
import com.lorrorex.courser.coffee.util.CoffeeHelper;

/**
 * 用户动态仓库
 */
public class UserPostRepository implements UserPostContract.UserPostModel {
    /**
     * Page last requested; starts at 1, so the first load-more asks for page 2.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Builds the body from pageNo as it is at call time, so callers must update the counter first;
     * only qplt differs from the other post repositories' builders.
     */
    private String buildUserRequestJson() {
        PostListRequestBean.RqbdBean.PgableBean pgableBean = new PostListRequestBean.RqbdBean.PgableBean();
        pgableBean.page = pageNo;
        pgableBean.size = pageSize;

        PostListRequestBean.RqbdBean rqbdBean = new PostListRequestBean.RqbdBean();
        rqbdBean.qplt = "USER";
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
    public void loadMoreUserPosts(final ResultCallback2<PostListBean> callback){
        // Advanced before the body is built, so from pageNo 2 this request asks for page 3.
        pageNo +=1;
        PostJsonRequest<PostListBean> requestBase = new PostJsonRequest<>(ApiEndpoints.postListUrl, PostListBean.class);
        requestBase.setTag(this).setMediaType(buildUserRequestJson()).
                execute(new BaseDataCallback<PostListBean>() {
                    @Override
                    public void onError(PostListBean postListBean) {
                        callback.onError(postListBean);
                        // Undo the advance: page 3 failing leaves pageNo at 2, so a retry asks for
                        // page 3 again.
                        pageNo = pageNo -1;
                    }

                    @Override
                    public void onSuccess(PostListBean postListBean) {
                        // A delivered reply still counts as failure when null or unsuccessful, and
                        // gets the same rollback as a transport error.
                        if (postListBean != null && postListBean.isSuccess()) {
                            callback.onSuccess(postListBean);
                        } else {
                            callback.onError(postListBean);
                            pageNo = pageNo -1;
                        }
                    }
                });

    }

    @Override
    public void loadUserPosts(final ResultCallback2<PostListBean> callback){
        // Saved so a failed refresh keeps the old position: at pageNo 4 a failure restores 4 and
        // the next load-more asks for page 5.
        final int currentPageNo = pageNo;
        pageNo = 1;
        PostJsonRequest<PostListBean> requestBase = new PostJsonRequest<>(ApiEndpoints.postListUrl, PostListBean.class);
        requestBase.setTag(this).setMediaType(buildUserRequestJson()).
                execute(new BaseDataCallback<PostListBean>() {
                    @Override
                    public void onError(PostListBean postListBean) {
                        callback.onError(postListBean);
                        pageNo = currentPageNo;
                    }

                    @Override
                    public void onSuccess(PostListBean postListBean) {
                        if (postListBean != null && postListBean.isSuccess()) {
                            callback.onSuccess(postListBean);
                        } else {
                            callback.onError(postListBean);
                            pageNo = currentPageNo;
                        }
                    }
                });
    }
}
