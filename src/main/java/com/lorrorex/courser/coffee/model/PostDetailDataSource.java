/*
 * Fetches a post's detail page by page and hands reply uploads to PublishTask. Both loaders send
 * the same JSON request to the post-detail endpoint. They differ only in how they move the shared
 * page counter, which buildPageable reads when the body is built. loadReplyDetail restarts at page
 * 1 and loadPostDetail advances one page, and each restores the counter when its request fails, so
 * a refresh followed by repeated loadPostDetail calls walks pages 1, 2, 3. A cached response is
 * reported as an error rather than delivered.
 */
package com.lorrorex.courser.coffee.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.coffee.PostDetailBean;
import com.lorrorex.courser.bean.coffee.PostDetailRequestBean;
import com.lorrorex.courser.coffee.contract.PostDetailContract;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.io.File;

public class PostDetailDataSource implements PostDetailContract.PostDetailModel {
    private static final int MODE_TEXT = 1;
    private static final int MODE_VOICE = 1 << 1;
    private static final int MODE_IMAGE = 3;
    private static final int MODE_VOICE_IMAGE = MODE_VOICE << 1;
    private int page = 1;
    private int pageSize = 20;
    private String sessionId;
    private String postId;
    private String commentId;
    private String replyId;
    private int type;
    private String content;
    private ResultCallback2 listener;
    private int sortOrder;
    private boolean anonymous;

    @Override
    public void loadPostDetail(ResultCallback2<PostDetailBean> callback, String id, int sort) {
        // The counter is raised before the body is built, so this call asks for the next page; on
        // a fresh instance, where page is 1, it requests page 2.
        page++;
                new PostJsonRequest<>(ApiEndpoints.postDetailUrl,PostDetailBean.class)
                .setMediaType(buildRequestJson(id,sort))
                .setTag(this)
                .execute(new BaseDataCallback<PostDetailBean>() {
                    @Override
                    public void onSuccess(PostDetailBean postDetailBean) {
                        if (postDetailBean != null && postDetailBean.isSuccess()) {
                            callback.onSuccess(postDetailBean);
                        } else {
                            // Rolls back the earlier increment so that a retry asks for the same
                            // page again.
                            page--;
                            callback.onError(postDetailBean);
                        }
                    }

                    @Override
                    public void onCacheSuccess(PostDetailBean postDetailBean) {
                        // Cached answers go to onError, and the page is rolled back just as for a
                        // failed response.
                        page--;
                        callback.onError(postDetailBean);
                    }
                });
    }

    @Override
    public void loadReplyDetail(ResultCallback2<PostDetailBean> callback, String id, int sort) {
        // Keeps the old page so a failed refresh leaves paging where it was: after pages 1 to 3, a
        // failed refresh restores 3 and the next loadPostDetail asks for 4.
        int curPage = page;
        page = 1;
        new PostJsonRequest<>(ApiEndpoints.postDetailUrl,PostDetailBean.class)
                .setMediaType(buildRequestJson(id,sort))
                .setTag(this)
                .execute(new BaseDataCallback<PostDetailBean>() {
                    @Override
                    public void onSuccess(PostDetailBean postDetailBean) {
                        if (postDetailBean != null && postDetailBean.isSuccess()) {
                            callback.onSuccess(postDetailBean);
                        } else {
                            callback.onError(postDetailBean);
                            page = curPage;
                        }
                    }

                    @Override
                    public void onCacheSuccess(PostDetailBean postDetailBean) {
                        callback.onError(postDetailBean);
                        page = curPage;
                    }
                });
    }

    @Override
    public void uploadReply(String pid, File image, String voice, int length, String content, boolean anonymous, ResultCallback2 callback) {
        PublishParams params = new PublishParams(PostItem.PostKind.comment,content);
        params.setPostId(pid);
        // addImageFile skips null, so a reply without an image keeps an empty list and its mode
        // depends only on the voice file.
        params.addImageFile(image);
        // The voice length is stored as the sort order, which PublishTask formats into the audio
        // upload URL.
        params.setSortOrder(length);
        // A missing recording becomes null, which makes the upload mode text-only or image-only
        // instead of uploading a file that is not there.
        params.setFile(toExistingFile(voice));
        params.setAnonymous(anonymous);
        new PublishTask(params,callback).publish();
    }

    /**
     * Returns null when the path is null, empty or names no existing file; otherwise returns a
     * File for that path.
     */
    private File toExistingFile(String filePath) {
        File voiceFile = null;
        if (!TextUtils.isEmpty(filePath)){
                    voiceFile = new File(filePath);
                    if (!voiceFile.exists()){
                        voiceFile=null;
                    }
                }
        return voiceFile;
    }

    /**
     * Serialises the request with Gson; the page number is read from the counter at call time, so
     * callers must adjust page before building.
     */
    public String buildRequestJson(String id, int sort) {

        PostDetailRequestBean bean = new PostDetailRequestBean();
        bean.rqds = "";
        bean.rqed = "";
        bean.tsrq = CoffeeHelper.START_TIME;
        bean.rqbd = buildRequestBody(id, sort);
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    public PostDetailRequestBean.RqbdBean.PgableBean buildPageable(){
        PostDetailRequestBean.RqbdBean.PgableBean pgableBean = new PostDetailRequestBean.RqbdBean.PgableBean();
        pgableBean.page = page;
        pgableBean.size = pageSize;
        return pgableBean;
    }

    /**
     * Combines the post id, the sort value and the current pageable part into one request body.
     */
    public PostDetailRequestBean.RqbdBean buildRequestBody(String id,int sort){
        PostDetailRequestBean.RqbdBean rqbdBean = new PostDetailRequestBean.RqbdBean();
        rqbdBean.pgable = buildPageable();
        rqbdBean.postId = id;
        rqbdBean.sort = sort;
        return rqbdBean;
    }
}
