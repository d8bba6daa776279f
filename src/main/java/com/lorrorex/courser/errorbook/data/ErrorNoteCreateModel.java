/*
 * Handles the server side of the tag step. loadTags fetches the tag catalogue with a GET.
 * createErrorNote posts a new note. Each result is checked before it reaches the ResultCallback2.
 * Each method keeps its in-flight request in a field and cancels the previous one before starting
 * another, so at most one of each kind runs at a time, and cancel() stops both.
 */
package com.lorrorex.courser.errorbook.data;

import app.net.request.BaseRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.errorbook.contract.TagContract;

/**
 * 错题笔记创建Model类
 */
public class ErrorNoteCreateModel implements TagContract.TagModel {

    private Gson gson;

    private BaseRequest mGetTagsRequest;

    private BaseRequest mCreateRequest;

    public ErrorNoteCreateModel() {
        gson = new GsonBuilder().create();
    }

    @Override
    public void loadTags(final ResultCallback2<WrongTopicTagsBean> callback) {

        // A second loadTags while one is running cancels the first, so only the latest result
        // reaches a callback.
        if (mGetTagsRequest != null) {
            mGetTagsRequest.cancel();
        }

        mGetTagsRequest = new GetRequest<>(ApiEndpoints.wrongTopicTagsUrl,
                WrongTopicTagsBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<WrongTopicTagsBean>() {
                    @Override
                    public void onFailure(WrongTopicTagsBean statusBean) {
                        callback.onFailure(statusBean);
                    }

                    @Override
                    public void onSuccess(WrongTopicTagsBean tagsBean) {
                        // A null body, or one whose isSuccess() is false, goes to onFailure, so
                        // the callback's failure path can receive null.
                        if (tagsBean != null
                                && tagsBean.isSuccess()) {
                            callback.onSuccess(tagsBean);
                        } else {
                            callback.onFailure(tagsBean);
                        }
                    }
                });
    }

    @Override
    public void createErrorNote(ErrorNoteCreateRequestBean requestBean, final ResultCallback2<ErrorNoteDetailResponseData> callback) {

        if (mCreateRequest != null) {
            mCreateRequest.cancel();
        }

        // The request bean is turned into JSON and handed to setCacheKey of the post request.
        mCreateRequest = new PostJsonRequest<>(ApiEndpoints.wrongTopicV2BaseUrl,
                ErrorNoteDetailResponseData.class)
                .setCacheKey(gson.toJson(requestBean))
                .setTag(this)
                .execute(new BaseDataCallback<ErrorNoteDetailResponseData>() {

                    @Override
                    public void onFailure(ErrorNoteDetailResponseData statusBean) {
                        callback.onFailure(statusBean);
                    }

                    @Override
                    public void onSuccess(ErrorNoteDetailResponseData data) {

                        // Success also needs a non-null getRpbd(). A response that reports success
                        // but has no payload is sent to onFailure, so onSuccess callers can read
                        // getRpbd() without a null check.
                        if (data != null
                                && data.isSuccess()
                                && data.getRpbd() != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                    }
                });
    }

    /**
     * Either field is still null if its method was never called, and those are skipped. The fields
     * are not cleared, so a later cancel calls cancel on the same finished request again.
     */
    @Override
    public void cancel() {
        // getTags
        if (mGetTagsRequest != null) {
            mGetTagsRequest.cancel();
        }

        // create error note
        if (mCreateRequest != null) {
            mCreateRequest.cancel();
        }
    }
}
