/*
 * Backs the note detail screen. It loads a note by id, posts a question update, and uploads images
 * through its own ErrorNoteFileUploader. Load and update each keep their last request in a field
 * and cancel it before sending a new one. cancel() stops the detail load and any upload.
 */
package com.lorrorex.courser.errorbook.data;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostObjectRequest;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.errorbook.contract.ErrorNoteContract;

import java.io.File;
import java.util.List;

/**
 * 详情页面的model层
 */
public class ErrorNoteDetailModel implements ErrorNoteContract.DetailModel {

    private BaseRequest pendingDetailCall;

    private BaseRequest pendingUpdateCall;

    /**
     * Created with the model, so cancel() can call it without a null check.
     */
    private ErrorNoteFileUploader imageUploader = new ErrorNoteFileUploader();

    @Override
    public void loadDetail(String topicId, final ResultCallback2<ErrorNoteDetailResponseData> callback) {

        if (pendingDetailCall != null) {
            pendingDetailCall.cancel();
        }

        // topicId is put into wrongTopicV2Url by String.format as given, with no encoding.
        pendingDetailCall = new GetRequest<>(String.format(ApiEndpoints.wrongTopicV2Url,
                topicId),
                ErrorNoteDetailResponseData.class).setTag(this)
                .execute(new BaseDataCallback<ErrorNoteDetailResponseData>() {
                    @Override
                    public void onFailure(ErrorNoteDetailResponseData statusBean) {
                        callback.onFailure(statusBean);
                    }

                    @Override
                    public void onSuccess(ErrorNoteDetailResponseData bean) {
                        // Only isSuccess() is checked here; unlike create, a null getRpbd() still
                        // counts as success.
                        if (bean != null && bean.isSuccess()) {
                            callback.onSuccess(bean);
                        } else {
                            callback.onFailure(bean);
                        }
                    }

                });

    }

    @Override
    public void uploadImages(List<File> imagePaths, final ResultCallback2<ErrorNoteUploadedFile> callback) {

        // Every upload goes out with a null first argument and the fixed values "wrong_topic" and
        // "IMAGE". The uploader reports to the callback directly, with no check in this class.
        imageUploader.uploadFiles(null, "wrong_topic",
                "IMAGE", imagePaths, callback);
    }

    @Override
    public void cancel() {
        if (pendingDetailCall != null) {
            pendingDetailCall.cancel();
        }

        imageUploader.cancel();
    }

    /**
     * The parameters id and titleText are formatted into wrongTopicQuestionUrl in that order, so
     * both end up in the URL.
     */
    @Override
    public void updateDetail(final String id, String titleText, final ResultCallback2<ErrorNoteDetailResponseData> callback) {

        if (pendingUpdateCall != null) {
            pendingUpdateCall.cancel();
        }

        pendingUpdateCall = new PostObjectRequest(
                String.format(ApiEndpoints.wrongTopicQuestionUrl,
                        id, titleText), ErrorNoteDetailResponseData.class).setTag(this)
                .execute(new BaseDataCallback<ErrorNoteDetailResponseData>() {
                    @Override
                    public void onFailure(ErrorNoteDetailResponseData statusBean) {
                        callback.onFailure(statusBean);
                    }

                    @Override
                    public void onSuccess(ErrorNoteDetailResponseData statusBean) {
                        if (statusBean != null && statusBean.isSuccess()) {
                            callback.onSuccess(statusBean);
                        } else {
                            callback.onFailure(statusBean);
                        }
                    }
                });
    }
}
