/*
 * Saves edits to a note. saveDetail posts the whole detail. deleteScreenPics removes a list of
 * screenshots. deleteScreenPic removes one screenshot by id. uploadImages sends new pictures. Each
 * network call has its own field and cancels the one before it, and cancel() stops all of them.
 * Save and batch delete need a non-null getRpbd() in the response, while single delete needs only
 * isSuccess().
 */
package com.lorrorex.courser.errorbook.data;

import app.net.request.BaseRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.ObjectRequest;
import com.lorrorex.base.callback2.PostObjectRequest;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDeleteScreenPicBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.errorbook.contract.ErrorNoteContract;

import java.io.File;
import java.util.List;

/**
 * 错题笔记编辑Model类
 */
public class ErrorNoteEditModel implements ErrorNoteContract.EditModel2 {

    public static final String TAG = "ErrorNoteEditModel";

    private BaseRequest pendingEditCall;

    private BaseRequest pendingDeletePicCall;

    private BaseRequest pendingDeletePicByNameCall;

    private ErrorNoteFileUploader imageUploader;

    private Gson gson;

    public ErrorNoteEditModel() {
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    @Override
    public void saveDetail(ErrorNoteDetailData errorNoteDetailData, final ResultCallback2<ErrorNoteDetailResponseData> callback) {

        if (pendingEditCall != null) {
            pendingEditCall.cancel();
        }

        // getTopicId() is called on the detail directly, so it must not be null. The detail is
        // serialized by the Expose-only Gson into setCacheKey.
        pendingEditCall = new PostObjectRequest(
                String.format(ApiEndpoints.wrongTopicV2AltUrl,
                        errorNoteDetailData.getTopicId()), ErrorNoteDetailResponseData.class)
                .setTag(this)
                .setCacheKey(gson.toJson(errorNoteDetailData))
                .execute(new BaseDataCallback<ErrorNoteDetailResponseData>() {

                    @Override
                    public void onFailure(ErrorNoteDetailResponseData statusBean) {
                        callback.onFailure(statusBean);
                    }

                    @Override
                    public void onSuccess(ErrorNoteDetailResponseData data) {

                        // For example, a response with isSuccess() true but a null getRpbd() goes
                        // to onFailure(data).
                        if (data != null && data.isSuccess() && data.getRpbd() != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                    }
                });

    }

    @Override
    public void uploadImages(List<File> imagePaths, final ResultCallback2<ErrorNoteUploadedFile> callback) {

        // Created on first upload only, which is why cancel() checks it for null.
        if (imageUploader == null) {
            imageUploader = new ErrorNoteFileUploader();
        }
        imageUploader.uploadFiles(null, "wrong_topic",
                "IMAGE", imagePaths, callback);
    }

    /**
     * Each field may still be null if its call never ran, and those are skipped. The order of the
     * four steps does not matter.
     */
    @Override
    public void cancel() {

        if (pendingEditCall != null) {
            pendingEditCall.cancel();
        }

        if (pendingDeletePicCall != null) {
            pendingDeletePicCall.cancel();
        }

        if (pendingDeletePicByNameCall != null) {
            pendingDeletePicByNameCall.cancel();
        }

        if (imageUploader != null) {
            imageUploader.cancel();
        }
    }

    @Override
    public void deleteScreenPics(String selectId, List<ScreenShotInNoteDetail> screenShotListInNoteDetail,
                                 final ResultCallback2<ErrorNoteDeleteScreenPicBean> callback) {

        if (pendingDeletePicCall != null) {
            pendingDeletePicCall.cancel();
        }

        // selectId fills wrongTopicScreenshotsUrl and the list is serialized into setCacheKey. An
        // empty list becomes "[]".
        pendingDeletePicCall = new PostObjectRequest(
                String.format(ApiEndpoints.wrongTopicScreenshotsUrl,
                        selectId), ErrorNoteDeleteScreenPicBean.class)
                .setTag(this)
                .setCacheKey(gson.toJson(screenShotListInNoteDetail))
                .execute(new BaseDataCallback<ErrorNoteDeleteScreenPicBean>() {

                    @Override
                    public void onFailure(ErrorNoteDeleteScreenPicBean statusBean) {
                        callback.onFailure(statusBean);
                    }

                    @Override
                    public void onSuccess(ErrorNoteDeleteScreenPicBean data) {
                        if (data != null && data.isSuccess() && data.getRpbd() != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                    }
                });
    }

    @Override
    public void deleteScreenPic(String errorNoteId, String screenPicId, final ResultCallback2<ErrorNoteDeleteScreenPicBean> callback) {

        if (pendingDeletePicByNameCall != null) {
            pendingDeletePicByNameCall.cancel();
        }

        // This uses ObjectRequest rather than PostObjectRequest, with both ids formatted into
        // wrongTopicScreenshotUrl. It has its own pending field, so a single delete does not
        // cancel a batch delete, and a batch delete does not cancel a single one.
        pendingDeletePicByNameCall = new ObjectRequest(String.format(ApiEndpoints.wrongTopicScreenshotUrl,
                errorNoteId, screenPicId), ErrorNoteDeleteScreenPicBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<ErrorNoteDeleteScreenPicBean>() {
                    @Override
                    public void onFailure(ErrorNoteDeleteScreenPicBean statusBean) {
                        callback.onFailure(statusBean);
                    }

                    @Override
                    public void onSuccess(ErrorNoteDeleteScreenPicBean statusBean) {
                        if (statusBean != null && statusBean.isSuccess()) {
                            callback.onSuccess(statusBean);
                        } else {
                            callback.onFailure(statusBean);
                        }
                    }
                });
    }
}
