/*
 * Wraps a single multipart upload to the file-store endpoint. uploadFiles cancels any request
 * still held and builds a map of aeid, gn and type that goes through addHeaders. It attaches the
 * files under the part name "files" and keeps the new request so cancel can stop it later. Server
 * replies are filtered before the caller's callback sees them.
 */
package com.lorrorex.courser.errorbook.data;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetObjectRequest;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.lzy.okgo.model.Progress;
import app.net.request.BaseRequest;

/**
 * 封装上传文件请求
 */
public class ErrorNoteFileUploader {

    /**
     * Values for the type argument of uploadFiles; ErrorNoteEditImpl stores MEDIA_IMAGE as the
     * play type of a new note.
     */
    public static final String MEDIA_AUDIO = "AUDIO";
    public static final String MEDIA_VIDEO = "VIDEO";
    public static final String MEDIA_IMAGE = "IMAGE";

    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType {
    }

    public static final String BIZ_ANSWER = "answer";
    public static final String BIZ_WRONG_TOPIC = "wrong_topic";

    @Retention(RetentionPolicy.SOURCE)
    public @interface BizType {
    }

    /**
     * Holds the most recent request, replaced on each uploadFiles call and read by cancel, so this
     * object tracks at most one upload.
     */
    private BaseRequest request;

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * 上传文件
     * @param files 文件列表
     * @param callback 上传结果回调
     */
    public void uploadFiles(String aeid, String gn, String type, List<File> files, final ResultCallback2<ErrorNoteUploadedFile> callback) {
        // Cancelling first means a new call replaces the upload still in flight instead of running
        // beside it.
        if (request != null) {
            request.cancel();
        }
        Map<String, String> params = new HashMap<>();
        // aeid is left out of the map when null or empty, while gn and type are put even when
        // null.
        if (!TextUtils.isEmpty(aeid)) {
            params.put("aeid", aeid);
        }
        params.put("gn", gn);
        params.put("type", type);
        request = new GetObjectRequest(ApiEndpoints.fsUploadUrl, ErrorNoteUploadedFile.class).setTag(this).addHeaders(params).addFileList("files", files).execute(new BaseDataCallback<ErrorNoteUploadedFile>() {
            @Override
            public void onCacheSuccess(ErrorNoteUploadedFile errorNoteImageUploadResponse) {
                if (callback != null) {
                    callback.onFailure(errorNoteImageUploadResponse);
                }
            }

            @Override
            public void onSuccess(ErrorNoteUploadedFile errorNoteImageUploadResponse) {
                if (callback != null) {
                    // A reply counts as success only when it is non-null, reports success and
                    // carries a non-null rpbd payload; otherwise the caller gets onFailure with
                    // the raw reply, which may be null.
                    if (errorNoteImageUploadResponse != null && errorNoteImageUploadResponse.isSuccess() && errorNoteImageUploadResponse.getRpbd() != null) {
                        callback.onSuccess(errorNoteImageUploadResponse);
                    } else {
                        callback.onFailure(errorNoteImageUploadResponse);
                    }
                }
            }

            @Override
            public void downloadProgress(Progress downloadEntity) {
                super.downloadProgress(downloadEntity);
                // Progress is only logged under the tag FileOssUpload; nothing reaches the caller.
                if (downloadEntity != null) {
                    MyLogger.d("FileOssUpload", downloadEntity.toString());
                }
            }
        });
    }

    
}
