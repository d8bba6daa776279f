/*
 * Uploads a batch of error-book files through one UploadRequest handle held in a field.
 * uploadFiles cancels any handle still in that field, then sends the group name, type and optional
 * aeid as form parameters, with the files under the files key. It maps the reply onto a
 * ResultCallback2. cancelUpload stops the held request on demand, and progress events are only
 * logged.
 */
package com.lorrorex.courser.errorbook.model;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.net.RequestCallback;
import com.lorrorex.base.net.UploadRequest;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.netlibrary.request.RequestHandle;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUploadModel {

    /**
     * 组名称
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GNDef {
    }

    public final static String WRONG_TOPIC_TYPE = "wrong_topic";
    public final static String ANSWER_TYPE = "answer";
    /**
     * 答案分组附件类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FileType {

    }

    public static final String IMAGE_TYPE = "IMAGE";
    public static final String AUDIO_TYPE = "AUDIO";
    public static final String VIDEO_TYPE = "VIDEO";


    private RequestHandle uploadRequest;

    /**
     * Starting a new upload cancels the one held before, so this object keeps at most one upload
     * handle.
     */
    public void uploadFiles(String aeId, @GNDef String gn, @FileType String type, List<File> files, final ResultCallback2<ErrorNoteUploadedFile> callback) {
        if (uploadRequest != null) {
            uploadRequest.cancel();
        }
        Map<String, String> params = new HashMap<>();
        // aeid is sent only when non-empty, while gn and type are put every time, even if null.
        if (!TextUtils.isEmpty(aeId)) {
            params.put("aeid", aeId);
        }
        params.put("gn", gn);
        params.put("type", type);
        uploadRequest = new UploadRequest<>(ApiEndpoints.fsUploadUrl, ErrorNoteUploadedFile.class).tag(this).params(params).addFileParams("files", files).execute(new RequestCallback<ErrorNoteUploadedFile>() {
            @Override
            public void onFailure(ErrorNoteUploadedFile errorNoteUploadedFile) {
                handleFailure(errorNoteUploadedFile);
            }

            @Override
            public void onSuccess(ErrorNoteUploadedFile errorNoteUploadedFile) {
                handleResult(errorNoteUploadedFile);
            }

            // A delivered reply still counts as failure unless the body is non-null, isSuccess is
            // true and rpbd exists. In the null case, onFailure receives null.
            private void handleResult(ErrorNoteUploadedFile data) {
                if (callback != null) {
                    if (data == null || !data.isSuccess() || data.getRpbd() == null) {
                        callback.onFailure(data);
                    } else {
                        callback.onSuccess(data);
                    }
                }
            }

            private void handleFailure(ErrorNoteUploadedFile data) {
                if (callback != null) {
                    callback.onFailure(data);
                }
            }

            // Progress is only logged under the FileOssUpload tag, and callers get no progress
            // notice.
            @Override
            public void uploadProgress(com.lzy.okgo.model.Progress progress) {
                super.uploadProgress(progress);
                if (progress != null) {
                    MyLogger.d("FileOssUpload", progress.toString());
                }
            }
        });
    }

    /**
     * The handle is not cleared, so a later uploadFiles calls cancel on it once more.
     */
    public void cancelUpload() {
        if (uploadRequest != null) {
            uploadRequest.cancel();
        }
    }

}
